/*
 * Confirmation screen shown after a recharge succeeds. On creation it requests fresh user data
 * through UserDataPresenter and saves the result without displaying it. initPresenter runs before
 * getUserData because that call uses mPresenter. Its header back button posts
 * ORDER_DETAIL_REFRESH_DATA_EVENT on RxBus with an empty payload, then finishes the screen.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.UserDataPresenter;
import com.quavavia.city.running.presenter.view.UserDataView;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.utils.SaveUserInfoUtils;

//充值成功
public class PaySuccessActivity extends BaseMVPActivity<UserDataPresenter> implements UserDataView {


    @BindView(R.id.pay_success_header_bar)
    HeaderBar headerBar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initPresenter();
        initView();
        mPresenter.getUserData(AppSPUtils.getToken(),"1");
    }

    private void initView() {
        headerBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish(), and only from this header back button.
                RxBus.get().post(RxBusAction.ORDER_DETAIL_REFRESH_DATA_EVENT,"");
                finish();
            }
        });
    }
    private void initPresenter() {
        mPresenter = new UserDataPresenter();
        mPresenter.setmView(this);
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    public void onGetUserDataResult(UserInfo userInfo) {
        // The result is only stored; nothing on this screen shows it.
        SaveUserInfoUtils.save(userInfo);
    }
}
