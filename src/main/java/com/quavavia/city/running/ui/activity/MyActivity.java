package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.moudle.mobsdk.ShareSDKManager;
import com.quavavia.city.running.presenter.MyPresenter;
import com.quavavia.city.running.presenter.view.MyView;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.utils.SaveUserInfoUtils;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

//我的
public class MyActivity extends BaseMVPActivity<MyPresenter> implements MyView {

    @BindView(R.id.my_phone_tv)
    TextView phoneTv;
    @BindView(R.id.my_money_tv)
    TextView moneyTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        initPresenter();
        // 先显示本地保存的数据，服务器返回后再刷新
        refreshUserInfo();
        mPresenter.getUserData(AppSPUtils.getToken(), "1");
    }

    private void initPresenter() {
        mPresenter = new MyPresenter();
        mPresenter.setmView(this);
    }

    private void refreshUserInfo() {
        phoneTv.setText(AppSPUtils.getPhone());
        moneyTv.setText("余额：" + AppSPUtils.getUserMoney() + " 元");
    }

    @OnClick(R.id.my_pay_tv)
    public void pay() {
        BaseUtilsActivity.startActivity(PayActivity.class);
    }

    @OnClick(R.id.my_coupon_tv)
    public void coupon() {
        BaseUtilsActivity.startActivity(CouponActivity.class);
    }

    @OnClick(R.id.my_message_tv)
    public void message() {
        BaseUtilsActivity.startActivity(MessageActivity.class);
    }

    @OnClick(R.id.my_order_tv)
    public void order() {
        BaseUtilsActivity.startActivity(OrderActivity.class);
    }

    @OnClick(R.id.my_settings_tv)
    public void settings() {
        BaseUtilsActivity.startActivity(MySettingsActivity.class);
    }

    @OnClick(R.id.my_feedback_tv)
    public void feedBack() {
        BaseUtilsActivity.startActivity(FeedBackActivity.class);
    }

    @OnClick(R.id.my_kf_tv)
    public void kf() {
        BaseUtilsActivity.startActivity(OtherActivity.class);
    }

    /**
     * 邀请好友页面
     */
    @OnClick(R.id.my_invite_tv)
    public void invite() {
        BaseUtilsActivity.startWebActivity(this, CommonWebViewActivity.class, "邀请好友", AppUrlConstants.my_invitation(), true);
    }

    /**
     * 分享邀请注册链接
     */
    @OnClick(R.id.my_share_tv)
    public void share() {
        ShareSDKManager.showShare(this, "邀请好友", "注册同城跑腿，一起来下单吧", AppUrlConstants.h5_user_reg(), R.mipmap.ic_launcher);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onGetUserDataResult(UserInfo userInfo) {
        SaveUserInfoUtils.save(userInfo);
        refreshUserInfo();
    }
}
