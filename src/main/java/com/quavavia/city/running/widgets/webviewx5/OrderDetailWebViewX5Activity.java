package com.quavavia.city.running.widgets.webviewx5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderDetailBean;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.OrderDetailPresenter;
import com.quavavia.city.running.presenter.view.OrderDetailView;
import com.quavavia.city.running.ui.activity.OrderPayActivity;
import com.quavavia.city.running.ui.activity.OrderTrackingActivity;
import com.quavavia.city.running.utils.AppSPUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 订单详情：X5 网页显示详情页，底部按订单状态显示 取消 / 去支付 / 查看轨迹
 * extras: "title" 标题, "url" 详情页地址, "orderId" 订单id
 */
public class OrderDetailWebViewX5Activity extends BaseMVPActivity<OrderDetailPresenter> implements OrderDetailView {

    public static final String TAG = OrderDetailWebViewX5Activity.class.getSimpleName();

    @BindView(R.id.order_detail_header_bar)
    HeaderBar headerBar;

    @BindView(R.id.order_detail_web_view)
    WebView webView;

    @BindView(R.id.order_detail_cancel_btn)
    TextView cancelBtn;

    @BindView(R.id.order_detail_pay_btn)
    TextView payBtn;

    @BindView(R.id.order_detail_tracking_btn)
    TextView trackingBtn;

    private String title;

    private String url;

    private String orderId;

    private OrderDetailBean orderDetailBean;

    /**
     * 交给 OrderPayActivity 的订单，点击去支付时由详情生成
     */
    private Order order;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_web_view_x5);
        ButterKnife.bind(this);
        getIntentData();
        initPresenter();
        initView();
        mPresenter.getOrderDetail(orderId);
    }

    private void getIntentData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        orderId = getIntent().getStringExtra("orderId");
    }

    private void initPresenter() {
        mPresenter = new OrderDetailPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        headerBar.getTitle().setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    /**
     * 取消订单
     */
    @OnClick(R.id.order_detail_cancel_btn)
    public void cancel() {
        mPresenter.cancelOrder(AppSPUtils.getToken(), orderId);
    }

    /**
     * 去支付：订单由下面的 producer 交给 OrderPayActivity
     */
    @OnClick(R.id.order_detail_pay_btn)
    public void pay() {
        order = new Order();
        order.setOrder_id(orderDetailBean.getOrder_id());
        order.setTotal_price(orderDetailBean.getTotal_price());
        startActivity(new Intent(this, OrderPayActivity.class));
    }

    /**
     * 查看轨迹：详情以 JSON 传给 OrderTrackingActivity
     */
    @OnClick(R.id.order_detail_tracking_btn)
    public void tracking() {
        Intent intent = new Intent(this, OrderTrackingActivity.class);
        intent.putExtra("orderDetail", new Gson().toJson(orderDetailBean));
        startActivity(intent);
    }

    /**
     * RxBus producer for "song_order_pay", as SongActivity's: OrderPayActivity receives the order
     * when it registers. null until pay() was clicked.
     */
    @Produce(
            tags = {@Tag(RxBusAction.SONG_ORDER_PAY)}
    )
    public Order goOrderPayActivity() {
        return order;
    }

    /**
     * 支付成功页返回时发出，重新加载详情
     */
    @Subscribe(
            tags = {
                    @Tag(RxBusAction.ORDER_DETAIL_REFRESH_DATA_EVENT)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshData(String s) {
        reload();
    }

    private void reload() {
        webView.reload();
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void onOrderDatailResult(OrderDetailBean orderDetailBean) {
        BaseUtilsLog.i(TAG, "订单详情：" + orderDetailBean);
        this.orderDetailBean = orderDetailBean;
        String status = orderDetailBean.getOrder_status_str();
        // 待付款、待接单可取消，待付款可支付，进行中（骑手已接单）可查看轨迹
        cancelBtn.setVisibility("待付款".equals(status) || "待接单".equals(status) ? View.VISIBLE : View.GONE);
        payBtn.setVisibility("待付款".equals(status) ? View.VISIBLE : View.GONE);
        trackingBtn.setVisibility("进行中".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelOrderResult() {
        // 订单列表中被点开的那一行改为新状态
        RxBus.get().post(RxBusAction.ORDER_FRAGMENT_REFRESH_DATA_EVENT, "已取消");
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
