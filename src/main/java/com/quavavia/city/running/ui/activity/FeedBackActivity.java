/*
 * Sends the typed feedback text to the presenter. Once the presenter reports success through
 * onFeedBackResult, the screen shows a thank-you toast and closes.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.presenter.FeedBackPresenter;
import com.quavavia.city.running.presenter.view.FeedBackView;
import com.quavavia.city.running.utils.AppSPUtils;

//意见反馈
public class FeedBackActivity extends BaseMVPActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.feed_back_content_et)
    EditText content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new FeedBackPresenter();
        mPresenter.setmView(this);
    }

    /**
     * 提交反馈，内容为空时由服务器的提示拒绝
     */
    @OnClick(R.id.feed_back_submit_btn)
    public void submit() {
        // The token is read at click time and not cached, so a token saved after this screen
        // opened is still used.
        mPresenter.feedBack(AppSPUtils.getToken(), "1", content.getText().toString());
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onFeedBackResult() {
        BaseUtilsToast.showShort("反馈成功，谢谢您的意见");
        // This callback is the only place the screen closes, so the typed text stays in the field
        // whenever it is not called.
        finish();
    }
}
