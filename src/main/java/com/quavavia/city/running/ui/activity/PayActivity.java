/*
 * Recharge screen: it reads an amount, lets the user pick WeChat or Alipay, asks PayPresenter for
 * a recharge order, and passes the returned payment data to the chosen payment SDK. payFlag is the
 * shared state across this flow. The two selection handlers set it, pay() picks the channel string
 * from it, and onPayResult reads it again to decide which SDK to start. The balance line is filled
 * from AppSPUtils on creation and redrawn after fresh user data is saved. Success in either
 * channel opens PaySuccessActivity and finishes this screen.
 */
package com.quavavia.city.running.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.moudle.wechatpay.WechatPay;
import com.quavavia.city.running.presenter.PayPresenter;
import com.quavavia.city.running.presenter.view.PayView;
import com.quavavia.city.running.utils.AlipayUtils;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.utils.SaveUserInfoUtils;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;
import com.quavavia.city.running.wxapi.WXPayEntryActivity;

//充值
public class PayActivity extends BaseMVPActivity<PayPresenter> implements PayView{
    /**
     * Used only as the log tag in onPayResult.
     */
    private static final Object TAG = PayActivity.class.getSimpleName();
    @BindView(R.id.pay_header_bar)
    HeaderBar headerBar;
    @BindView(R.id.pay_money_sum_tv)
    TextView moneySumTv;
    @BindView(R.id.pay_money_et)
    TextView moneyEt;
    @BindView(R.id.pay_wechat_tv)
    TextView wechatPay;
    @BindView(R.id.pay_alipay_tv)
    TextView alipayPay;
    
    /**
     * Starts at 0, so WeChat is the channel used when neither option has been tapped.
     */
    private int payFlag = 0; //0 微信 ， 1 支付宝
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The views must be bound before initView touches headerBar. mPresenter must be set by
        // initPresenter before the getUserData call below uses it.
        initView();
        initPresenter();
        // The answer arrives in onGetUserDataResult, which saves it and redraws the balance.
        // Meanwhile, refreshMoneySum shows the stored value right away.
        mPresenter.getUserData(AppSPUtils.getToken(),"1");
        refreshMoneySum();
    }

    private void initView() {
        // The header's right text opens the account log page in the shared web view activity.
        headerBar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseUtilsActivity.startWebActivity(PayActivity.this, CommonWebViewActivity.class,
                        "资金明细", AppUrlConstants.account_log(), true);
            }
        });
    }

    /**
     * Reads the balance from AppSPUtils rather than from a UserInfo, so it shows whatever value
     * was last stored there.
     */
    private void refreshMoneySum() {
        moneySumTv.setText("金额 ￥" + AppSPUtils.getUserMoney());
    }

    private void initPresenter() {
        mPresenter = new PayPresenter();
        mPresenter.setmView(this);
    }


    /**
     * Each selection handler sets payFlag and swaps the icons. The chosen option gets the
     * xuanzhong mark and the other gets weixuanzhong, while each keeps its own channel logo.
     */
    @OnClick(R.id.pay_wechat_tv)
    public void wechatPay() {
        payFlag = 0;
        setTVDrawableLeftAndRight(wechatPay, R.drawable.xuanzhong, R.drawable.weixinzhifu);
        setTVDrawableLeftAndRight(alipayPay, R.drawable.weixuanzhong, R.drawable.zhifubaozhifu);
    }

    @OnClick(R.id.pay_alipay_tv)
    public void alipay (){
        payFlag = 1;
        setTVDrawableLeftAndRight(alipayPay, R.drawable.xuanzhong, R.drawable.zhifubaozhifu);
        setTVDrawableLeftAndRight(wechatPay, R.drawable.weixuanzhong, R.drawable.weixinzhifu);
    }

    /**
     * drawableRightId goes to the right slot (the selection mark) and drawableLeftId to the left
     * slot (the logo). Both are bounded by the mark's minimum size, so the logo is drawn at the
     * mark's dimensions. setCompoundDrawables uses the bounds as given, so they must be set first.
     */
    private void setTVDrawableLeftAndRight(TextView tv, int drawableRightId, int drawableLeftId) {
        Drawable drawableRight = getResources().getDrawable(drawableRightId);
        Drawable drawableLeft = getResources().getDrawable(drawableLeftId);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        drawableLeft.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(drawableLeft, null, drawableRight, null);

    }

    @OnClick(R.id.pay_pay_btn)
    public void pay() {
        // Only emptiness is checked here; the raw text is sent as the amount.
        String money = moneyEt.getText().toString();
        if (TextUtils.isEmpty(money)) {
            BaseUtilsToast.showShort("请先输入充值金额");
            return;
        }
        // The channel string sent to the presenter follows payFlag: 0 gives WXPAY and 1 gives
        // ALIPAY.
        if (payFlag == 0) {
            mPresenter.userRecharge(AppSPUtils.getToken(), money,"WXPAY");
        } else if (payFlag == 1) {
            mPresenter.userRecharge(AppSPUtils.getToken(), money,"ALIPAY");
        } else {
            BaseUtilsToast.showShort("支付发生了错误");
        }
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    /**
     * Called with the server's order. The branch follows payFlag as it stands when the result
     * arrives, so changing the selection after tapping pay changes which SDK is started.
     */
    @Override
    public void onPayResult(PayInfo payInfo) {
        BaseUtilsLog.i(TAG, "支付信息：" + payInfo.toString());
        if (payFlag == 1) {
            AlipayUtils alipayUtils = new AlipayUtils();
            // Alipay receives pay_str. On success this screen is replaced by PaySuccessActivity;
            // failure and cancel only show a toast and leave the screen open for another try.
            alipayUtils.gotoAlipay(this, payInfo.getPay_str(), new AlipayUtils.AliPayLisenter() {
                @Override
                public void onSuccess() {
                    BaseUtilsActivity.startActivity(PaySuccessActivity.class);
                    finish();
                }

                @Override
                public void onFail() {
                    BaseUtilsToast.showShort("支付失败");
                }

                @Override
                public void onCancel() {
                    BaseUtilsToast.showShort("支付已取消");
                }
            });
        }
        if (payFlag == 0) {
            // The listener is registered on WXPayEntryActivity before WechatPay.pay starts, so it
            // is in place when WeChat reports back. WeChat receives wx_data instead of pay_str.
            WXPayEntryActivity.setWechatPayLisenter(new WXPayEntryActivity.WechatPayLisenter() {
                @Override
                public void onSuccess() {
                    BaseUtilsActivity.startActivity(PaySuccessActivity.class);
                    finish();
                }

                @Override
                public void onFail() {
                    BaseUtilsToast.showShort("支付失败");
                }

                @Override
                public void onCancel() {
                    BaseUtilsToast.showShort("支付已取消");
                }
            });
            WechatPay.pay(getApplicationContext(), payInfo.getWx_data());
        }
    }

    /**
     * Saves the fetched user data first, so the following redraw can read the updated stored
     * balance.
     */
    @Override
    public void onGetUserDataResult(UserInfo userInfo) {
        SaveUserInfoUtils.save(userInfo);
        refreshMoneySum();
    }
}
