package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevia.jpush.JPushSPConstants;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.presenter.MySettingsPresenter;
import com.quavavia.city.running.presenter.view.MySettingsView;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

//设置
public class MySettingsActivity extends BaseMVPActivity<MySettingsPresenter> implements MySettingsView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settings);
        ButterKnife.bind(this);
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new MySettingsPresenter();
        mPresenter.setmView(this);
    }

    /**
     * 更新推送：把本地保存的极光注册ID发给服务器
     */
    @OnClick(R.id.my_settings_push_tv)
    public void push() {
        mPresenter.setPushId(AppSPUtils.getToken(), "1", BaseUtilsSP.getString(JPushSPConstants.JPUSH_regId));
    }

    @OnClick(R.id.my_settings_update_phone_tv)
    public void updatePhone() {
        BaseUtilsActivity.startActivity(UpdatePhoneActivity.class);
    }

    @OnClick(R.id.my_settings_about_tv)
    public void about() {
        BaseUtilsActivity.startWebActivity(this, CommonWebViewActivity.class, "关于我们", AppUrlConstants.post_page_about, true);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onSetPushIdResult() {
        BaseUtilsToast.showShort("推送设置成功");
    }
}
