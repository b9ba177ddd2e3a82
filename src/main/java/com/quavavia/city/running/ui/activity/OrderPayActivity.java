/*
 * Runs the payment step of an order: it shows the order total and the user's balance, lets the
 * user pick balance, WeChat or Alipay and an optional coupon, then asks the presenter to create
 * the payment and finishes it through the chosen channel. The order arrives on the bus through
 * getMoney, which must run before coupon() or pay() can work, because it sets order and
 * oldOrderMoney. The current choice lives in isCheckedMoneyPay and payFlag, and the select and
 * unselect helpers keep those two fields and the check icons in step. When pay() is pressed it
 * copies the choice into paidByMoney and paidFlag, and onOrderPayResult uses that copy to pick the
 * success path.
 */
package com.quavavia.city.running.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Coupon;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.moudle.wechatpay.WechatPay;
import com.quavavia.city.running.presenter.OrderPayPresenter;
import com.quavavia.city.running.presenter.view.OrderPayView;
import com.quavavia.city.running.utils.AlipayUtils;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.wxapi.WXPayEntryActivity;

/**
 * 支付界面
 */
public class OrderPayActivity extends BaseMVPActivity<OrderPayPresenter> implements OrderPayView {

    public static final String TAG = OrderPayActivity.class.getSimpleName();


    @BindView(R.id.order_pay_alipay_tv)
    TextView alipayPay;

    @BindView(R.id.order_pay_coupon_tv)
    TextView couponTv;

    @BindView(R.id.order_pay_price_tv)
    TextView price;

    @BindView(R.id.order_pay_money_tv)
    TextView userMoneySum;

    @BindView(R.id.order_pay_wechat_tv)
    TextView wechatPay;


    /**
     * True while the balance option is selected. pay() tests it before payFlag, so a selected
     * balance wins over any payFlag value.
     */
    boolean isCheckedMoneyPay = false;

    /**
     * 订单总金额
     **/
    private String oldOrderMoney;


    /**
     * Set only by getMoney. pay() reads its order id from it.
     */
    private Order order;

    /**
     * Stays null until a coupon arrives. While it is null, pay() sends an empty coupon id.
     */
    private Coupon coupon;

    /**
     * 支付标志  -1-默认  0-微信  1-支付宝
     */
    private int payFlag = -1;

    /**
     * The balance flag and payFlag as they were when pay() sent the request
     */
    private boolean paidByMoney;
    /**
     * Copy of payFlag taken in pay(). It stays -1 until the first press.
     */
    private int paidFlag = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must follow setContentView and come before initView, which writes to
        // userMoneySum.
        ButterKnife.bind(this);


        initPresenter();
        initView();

    }

    private void initPresenter() {
        mPresenter = new OrderPayPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        // This text is later parsed with Float.parseFloat by setFirstPayMode and isCheckedMoney,
        // so it has to hold a plain number.
        userMoneySum.setText(AppSPUtils.getUserMoney());
    }


    @Override
    public boolean useRxBus() {
        return true;
    }

    /**
     * Stores the order and keeps the undiscounted total in oldOrderMoney, so later coupons are
     * priced from it. It then shows the total and picks the default payment option.
     */
    @Subscribe(tags = {@Tag(RxBusAction.SONG_ORDER_PAY)}, thread = EventThread.MAIN_THREAD)
    public void getMoney(Order order) {
        BaseUtilsLog.i(TAG, order.toString());
        this.order = order;
        BaseUtilsLog.iTag(TAG, order.getTotal_price());
        BaseUtilsToast.showShort(order.getTotal_price());
        oldOrderMoney = order.getTotal_price();
        price.setText(order.getTotal_price());

        float orderPrice = Float.parseFloat(oldOrderMoney);
        setFirstPayMode(orderPrice);
    }


    /**
     * Picks balance when it covers the price, otherwise WeChat. Example: a balance of "20" and a
     * price of 30 gives WeChat with payFlag 0; a price of 15 selects balance and resets payFlag to
     * -1.
     */
    private void setFirstPayMode(float orderPrice) {
        float userMoney = Float.parseFloat(userMoneySum.getText().toString());
        if (orderPrice <= userMoney) {// 默认使用余额支付
            isCheckedMoneyPay = true;
            setTVDrawableRight(userMoneySum, R.drawable.xuanzhong);
            unUsedWechatAndAlipay();

        } else {//默认微信支付
            payFlag = 0;
            setTVDrawableLeftAndRight(wechatPay, R.drawable.xuanzhong, R.drawable.weixinzhifu);
            unUsedAlipayAndUserMoneySum();
        }
    }

    /**
     * Used when Alipay is picked: clears the balance flag and the WeChat check. The caller sets
     * payFlag itself.
     */
    private void unUsedWechatAndUserMoneySum() {

        isCheckedMoneyPay = false;
        setTVDrawableRight(userMoneySum, R.drawable.weixuanzhong);
        setTVDrawableLeftAndRight(wechatPay, R.drawable.weixuanzhong, R.drawable.weixinzhifu);
    }

    /**
     * Used when WeChat is picked: clears the balance flag and the Alipay check. The caller sets
     * payFlag.
     */
    private void unUsedAlipayAndUserMoneySum() {
        isCheckedMoneyPay = false;
        setTVDrawableRight(userMoneySum, R.drawable.weixuanzhong);
        setTVDrawableLeftAndRight(alipayPay, R.drawable.weixuanzhong, R.drawable.zhifubaozhifu);
    }

    /**
     * Used when balance is picked: resets payFlag to -1 so pay() cannot fall through to a
     * third-party channel.
     */
    private void unUsedWechatAndAlipay() {
        payFlag = -1;
        setTVDrawableLeftAndRight(wechatPay, R.drawable.weixuanzhong, R.drawable.weixinzhifu);
        setTVDrawableLeftAndRight(alipayPay, R.drawable.weixuanzhong, R.drawable.zhifubaozhifu);
    }

    /**
     * 优惠券
     */
    @OnClick(R.id.order_pay_coupon_tv)
    public void coupon() {
        Intent intent = new Intent(this, CouponActivity.class);
        // Passes the undiscounted total under "oldOrderPrice" even after a coupon has been
        // applied.
        intent.putExtra("oldOrderPrice", oldOrderMoney);
        startActivity(intent);

    }


    /**
     * Receives the chosen coupon on the "coupon_order_pay" RxBus tag and reprices the order from
     * the undiscounted total, so a second coupon is not taken off an already discounted price.
     */
    @Subscribe(tags = {@Tag(RxBusAction.COUPON_ORDER_PAY)}, thread = EventThread.MAIN_THREAD)
    public void getCouponInfo(Coupon coupon) {

        this.coupon = coupon;
        couponTv.setText("-￥" + coupon.getMoney());

        // 新的订单总价格
        float orderPrice = Float.parseFloat(oldOrderMoney);
        // Example: a total of "30" with a 5 coupon shows "25.0". A 40 coupon would go below zero,
        // so it is clamped to 0 and shows "0.0".
        float newOrderPrice = orderPrice - coupon.getMoney();
        if (newOrderPrice < 0) newOrderPrice = 0;
        price.setText(String.valueOf(newOrderPrice));

        // Re-runs the default choice, because a lower price may now be covered by the balance.
        setFirstPayMode(newOrderPrice);
    }


    /**
     * 余额
     */
    @OnClick(R.id.order_pay_money_tv)
    public void isCheckedMoney() {
        // Compares against the displayed price, which already has any coupon taken off. If the
        // balance is short, the selection stays unchanged.
        if (Float.parseFloat(userMoneySum.getText().toString()) < Float.parseFloat(price.getText().toString())) {
            BaseUtilsToast.showShort("余额不足");
            return;
        }
        // Turning balance off only changes its icon. payFlag stays -1, so no method is selected
        // until the user taps WeChat or Alipay.
        isCheckedMoneyPay = !isCheckedMoneyPay;
        if (isCheckedMoneyPay) {
            setTVDrawableRight(userMoneySum, R.drawable.xuanzhong);
            unUsedWechatAndAlipay();

        } else {
            setTVDrawableRight(userMoneySum, R.drawable.weixuanzhong);

        }

    }

    /**
     * 微信支付
     */
    @OnClick(R.id.order_pay_wechat_tv)
    public void wechatPay() {
        payFlag = 0;
        setTVDrawableLeftAndRight(wechatPay, R.drawable.xuanzhong, R.drawable.weixinzhifu);
        unUsedAlipayAndUserMoneySum();
    }

    /**
     * 支付宝支付
     */
    @OnClick(R.id.order_pay_alipay_tv)
    public void alipay() {
        payFlag = 1;
        setTVDrawableLeftAndRight(alipayPay, R.drawable.xuanzhong, R.drawable.zhifubaozhifu);
        unUsedWechatAndUserMoneySum();
    }

    /**
     * 支付
     */
    @OnClick(R.id.order_pay_pay_btn)
    public void pay() {

        // Copies the current choice so a tap made while the request is pending cannot change how
        // the response is handled.
        paidByMoney = isCheckedMoneyPay;
        paidFlag = payFlag;
        // The checks run in order: balance first, then WeChat (0), then Alipay (1). With none
        // selected, no request is sent.
        if (isCheckedMoneyPay) {
            // Each branch differs only in the channel code: "YUE", "WXPAY" or "ALIPAY". The coupon
            // id is turned into a string by concatenation.
            mPresenter.userOrderPay(AppSPUtils.getToken(), order.getOrder_id(), "YUE", coupon == null ? "" : "" + coupon.getCoupon_id());
        } else if (payFlag == 0) {
            mPresenter.userOrderPay(AppSPUtils.getToken(), order.getOrder_id(), "WXPAY", coupon == null ? "" : "" + coupon.getCoupon_id());
        } else if (payFlag == 1) {
            mPresenter.userOrderPay(AppSPUtils.getToken(), order.getOrder_id(), "ALIPAY", coupon == null ? "" : "" + coupon.getCoupon_id());
        }
    }


    private void setTVDrawableRight(TextView tv, int drawableRightId) {
        Drawable drawableRight = getResources().getDrawable(drawableRightId);
        // setCompoundDrawables draws only drawables whose bounds are already set, so the icon gets
        // its minimum size first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * The first resource is drawn on the right and the second on the left. Both are sized to the
     * first resource's minimum size, so callers pass the check icon first and the brand icon
     * second.
     */
    private void setTVDrawableLeftAndRight(TextView tv, int drawableRightId, int drawableLeftId) {
        Drawable drawableRight = getResources().getDrawable(drawableRightId);
        Drawable drawableLeft = getResources().getDrawable(drawableLeftId);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        drawableLeft.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    /**
     * 订单支付接口返回结果，按所选方式继续支付
     *
     * @param payInfo
     */
    @Override
    public void onOrderPayResult(PayInfo payInfo) {
        BaseUtilsLog.i(TAG, "支付结果：" + payInfo);
        // The branch is picked from the selection at the time pay() was clicked.
        if (paidByMoney) {
            // Balance payment goes straight to the success screen with no third-party step. It
            // also closes SongActivity and this screen.
            BaseUtilsActivity.startActivity(PaySuccessActivity.class);
            BaseUtilsActivity.finishActivity(SongActivity.class);
            finish();
        } else if (paidFlag == 0) {
            // The listener is registered on WXPayEntryActivity before WechatPay.pay starts, so the
            // WeChat result has somewhere to go. Failure and cancel only show a toast and keep
            // this screen open.
            WXPayEntryActivity.setWechatPayLisenter(new WXPayEntryActivity.WechatPayLisenter() {
                @Override
                public void onSuccess() {
                    BaseUtilsActivity.startActivity(PaySuccessActivity.class);
                    BaseUtilsActivity.finishActivity(SongActivity.class);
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
            // Uses the application context and the WeChat data from the server response.
            WechatPay.pay(getApplicationContext(), payInfo.getWx_data());

        } else if (paidFlag == 1) {
            AlipayUtils alipayUtils = new AlipayUtils();
            // Hands the server's Alipay order string to AlipayUtils. Its callbacks mirror the
            // WeChat ones.
            alipayUtils.gotoAlipay(this, payInfo.getPay_str(), new AlipayUtils.AliPayLisenter() {
                @Override
                public void onSuccess() {
                    BaseUtilsActivity.startActivity(PaySuccessActivity.class);
                    BaseUtilsActivity.finishActivity(SongActivity.class);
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

    }

}
