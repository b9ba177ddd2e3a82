/*
 * Updates the push id registered for the user from the settings screen, showing loading and
 * calling onSetPushIdResult once the request emits.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.MySettingsView;

import io.reactivex.Observable;

public class MySettingsPresenter extends BasePresenter<MySettingsView> {

    private UserRepo userRepo = new UserRepo();

    /**
     * 更换pushid
     */
    public void setPushId(String token, String type, String pushId) {
        getmView().showLoading();
        // type and pushId are forwarded unchanged with the token; the presenter keeps no copy of
        // the new id.
        Observable<BaseResp<Boolean>> observable = userRepo.setPushId(token, type, pushId);
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean success) {
                        // The Boolean is not read, so any emitted value reports success.
                        getmView().onSetPushIdResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
