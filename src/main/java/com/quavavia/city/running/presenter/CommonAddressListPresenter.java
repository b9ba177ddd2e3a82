/*
 * Loads the user's saved addresses for the bound view: it shows loading, requests the list from
 * UserRepo with the token, and hands the emitted list to onGetAddressResult. Errors get only
 * BaseSubscriber's handling, which receives the view.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.AddressInfo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.CommonAddressListView;

import io.reactivex.Observable;

import java.util.List;

/**
 * desc:常用地址列表
 */
public class CommonAddressListPresenter extends BasePresenter<CommonAddressListView> {

    private UserRepo userRepo = new UserRepo();

    /**
     * 获取常用地址
     */
    public void getCommonAddress(String token) {

        getmView().showLoading();
        Observable<BaseResp<List<AddressInfo>>> observable = userRepo.getCommonAddress(token);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<List<AddressInfo>>(getmView()) {
                    @Override
                    public void onNext(List<AddressInfo> addressInfos) {
                        // The list is forwarded unchanged; any sorting or filtering is left to the
                        // view.
                        getmView().onGetAddressResult(addressInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the base error handling; no extra view callback is
                        // made on failure, so the view gets no address result.
                        super.onError(e);
                    }
                });
    }
}
