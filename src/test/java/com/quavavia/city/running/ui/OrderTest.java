package com.quavavia.city.running.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.ui.activity.OrderActivity;
import com.quavavia.city.running.ui.activity.OrderPayActivity;
import com.quavavia.city.running.ui.activity.OrderTrackingActivity;
import com.quavavia.city.running.ui.adapter.OrderAdapter;
import com.quavavia.city.running.ui.fragment.OrderFragment;
import com.quavavia.city.running.utils.SaveUserInfoUtils;
import com.quavavia.city.running.widgets.webviewx5.OrderDetailWebViewX5Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Random;

import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Jobs 11-13: my orders (tabs, paging), order detail (cancel, pay, refresh), tracking on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    static {
        // rider.base.url is set before Retrofit's first use
        TestSupport.SERVER.port();
    }

    private final OrderRepo orderRepo = new OrderRepo();
    private final UserRepo userRepo = new UserRepo();
    private String token;

    @Before
    public void signUp() {
        String mobile = "137" + String.format("%08d", new Random().nextInt(100000000));
        userRepo.getSmsCode(mobile, "1").blockingFirst();
        String code = TestSupport.SERVER.lastSmsCode(mobile, "1");
        token = userRepo.register(mobile, "abc123", "abc123", code, "", "").blockingFirst().data.getToken();
        BaseUtilsSP.put("app_token", token);
        // what home saves: the balance OrderPayActivity reads
        SaveUserInfoUtils.save(userRepo.getUserData(token, "1").blockingFirst().data);
    }

    private String errand(String note) {
        return orderRepo.doing(token, "1", "张三", "13900001111", note).blockingFirst().data.getOrder_id();
    }

    private static OrderFragment tab(OrderActivity activity, int flag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("flag") == flag) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + flag);
    }

    private static List<OrderListBean> rows(OrderFragment f) {
        return ((OrderAdapter) f.xRecyclerView.getAdapter()).dataList;
    }

    /** Waits until the request's loading dialog is gone: its result has been handled. */
    private static void awaitLoaded() {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** A fling that comes to rest at the end of the list. */
    private static void loadMore(XRecyclerView xrv) {
        xrv.scrollToPosition(xrv.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        xrv.fling(0, 8000);
        xrv.stopScroll();
    }

    @Test
    public void job11_fiveTabsAndTheUsersOrdersPaged() {
        for (int i = 1; i <= 11; i++) {
            errand("事" + i);
        }
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.order_tab_layout);
        String[] titles = {"全部", "待付款", "待接单", "进行中", "已完成"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        OrderFragment all = tab(activity, 0);
        List<OrderListBean> rows = rows(all);
        waitFor(() -> rows.size() == 10);
        assertEquals("事11", rows.get(0).getUser_note());

        // a later page appends
        loadMore(all.xRecyclerView);
        waitFor(() -> rows.size() == 11);
        assertEquals("事1", rows.get(10).getUser_note());
        // an empty page (page 3) changes nothing
        loadMore(all.xRecyclerView);
        awaitLoaded();
        assertEquals(11, rows(all).size());
        // a refresh replaces the list with page 1
        errand("事12");
        all.xRecyclerView.refresh();
        waitFor(() -> "事12".equals(rows(all).get(0).getUser_note()));
        assertEquals(10, rows(all).size());
    }

    @Test
    public void job12_openARowAndCancelIt_theRowShowsCancelled() {
        String id = errand("取快递");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderFragment all = tab(activity, 0);
        // the 待付款 tab lists it too and hears the same event
        waitFor(() -> rows(all).size() == 1 && rows(tab(activity, 1)).size() == 1);
        all.xRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        OrderDetailWebViewX5Activity detail = TestSupport.startNext(OrderDetailWebViewX5Activity.class);
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        View cancel = detail.findViewById(R.id.order_detail_cancel_btn);
        View pay = detail.findViewById(R.id.order_detail_pay_btn);
        View track = detail.findViewById(R.id.order_detail_tracking_btn);
        waitFor(() -> pay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(View.GONE, track.getVisibility());

        cancel.performClick();
        waitFor(() -> "已取消".equals(rows(all).get(0).getOrder_status_str()));
        TextView status = all.xRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_item_order_status);
        assertEquals("已取消", status.getText().toString());
        // the detail is loaded again: a cancelled order offers nothing
        waitFor(() -> cancel.getVisibility() == View.GONE);
        assertEquals(View.GONE, pay.getVisibility());
    }

    @Test
    public void job12_payAnUnpaidOrder_thenTheDetailRefreshes() {
        String id = errand("买早餐");
        Intent intent = new Intent().putExtra("title", "订单详情").putExtra("url", "about:blank").putExtra("orderId", id);
        OrderDetailWebViewX5Activity detail = Robolectric.buildActivity(OrderDetailWebViewX5Activity.class, intent).setup().get();
        assertEquals("订单详情", ((TextView) detail.findViewById(base.libaray.R.id.mTitleTv)).getText().toString());
        View pay = detail.findViewById(R.id.order_detail_pay_btn);
        waitFor(() -> pay.getVisibility() == View.VISIBLE);

        pay.performClick();
        OrderPayActivity payActivity = TestSupport.startNext(OrderPayActivity.class);
        // the order reached the pay screen through "song_order_pay"
        assertEquals("10.00", ((TextView) payActivity.findViewById(R.id.order_pay_price_tv)).getText().toString());

        // changed elsewhere, then the pay-success screen's event: the detail loads again
        orderRepo.cancelOrder(token, id).blockingFirst();
        RxBus.get().post("order_detail_refresh_data_event", "");
        waitFor(() -> pay.getVisibility() == View.GONE);
    }
}
