/*
 * Loads one page of the user's messages of a given type and passes the list to onMsgListResult,
 * showing loading first.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.MyMessage;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.MessageView;

import io.reactivex.Observable;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageView> {

    private UserRepo userRepo=new UserRepo();

    /**
     * page and limit are strings forwarded to the repository; the presenter keeps no paging state,
     * so the caller tracks the next page number.
     */
    public void getUserMsg(String token,String type,String page, String limit){
        getmView().showLoading();
        Observable<BaseResp<List<MyMessage>>> observable=userRepo.getUserMsg(token,type,page,limit);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<List<MyMessage>>(getmView()) {
                    @Override
                    public void onNext(List<MyMessage> msgList) {
                        getmView().onMsgListResult(msgList);
                    }
                });
    }
}
