/*
 * Backs the main screen with three independent requests through UserRepo: pushing the user's
 * longitude and latitude, loading riders near a point, and loading the user's data. Each shows
 * loading, subscribes with a BaseSubscriber bound to the view, and forwards the result to its own
 * view callback; failures get only the base error handling. Coordinates travel as strings in lng,
 * lat order.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.Rider;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.MainView;

import io.reactivex.Observable;

import java.util.List;

/**
 * desc:主界面
 */
public class MainPresenter extends BasePresenter<MainView> {


    private UserRepo userRepo = new UserRepo();

    /**
     * 更新经纬度
     */
    public void updatePositon(String token, String lng, String lat) {

        getmView().showLoading();
        // Longitude goes before latitude, matching the parameter order; swapping them would send a
        // different position.
        Observable<BaseResp<Boolean>> observable = userRepo.updatePostion(token, lng, lat);
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only signals completion; the Boolean value is not read.
                        getmView().onUpdatePositionResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取附近跑男列表
     */
    public void getNearByRiders(String lng, String lat) {

        getmView().showLoading();
        // Needs no token: the nearby-rider query is keyed only by the coordinates.
        Observable<BaseResp<List<Rider>>> observable = userRepo.getNearByRiders(lng, lat);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<List<Rider>>(getmView()) {
                    @Override
                    public void onNext(List<Rider> riders) {
                        getmView().onGetRidersResult(riders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    public void getUserData(String token, String send_type) {

        getmView().showLoading();
        // send_type is passed through unchanged; MyPresenter makes the same request for its own
        // view.
        Observable<BaseResp<UserInfo>> observable = userRepo.getUserData(token, send_type);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<UserInfo>(getmView()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        getmView().onGetUserDataResult(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view callback is made on failure.
                        super.onError(e);
                    }
                });

    }
}
