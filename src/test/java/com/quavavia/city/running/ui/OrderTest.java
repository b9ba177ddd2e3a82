/*
 * Robolectric tests for the order list, order detail and tracking screens, with orders made
 * through the app's repositories. Each test starts signed in, with token and user data saved.
 * errand() makes an unpaid errand, and paidOrder() makes an order that is paid and confirmed
 * through the server's payment notice, so a rider takes it. Screens open through show(), so
 * closeScreens() destroys them after each test. Results are handled on the main looper after io
 * threads return, so the tests wait on the row lists, on button visibility, or on a loading dialog
 * closing.
 */
package com.quavavia.city.running.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.qh.fw.base.rx.RxBus;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.protocol.LatLng;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.ui.activity.OrderActivity;
import com.quavavia.city.running.ui.activity.OrderPayActivity;
import com.quavavia.city.running.ui.activity.OrderTrackingActivity;
import com.quavavia.city.running.ui.adapter.OrderAdapter;
import com.quavavia.city.running.ui.fragment.OrderFragment;
import com.quavavia.city.running.widgets.webviewx5.OrderDetailWebViewX5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.quavavia.city.running.TestSupport.loadMore;
import static com.quavavia.city.running.TestSupport.nextStarted;
import static com.quavavia.city.running.TestSupport.show;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
    private String mobile;

    @Before
    public void signUp() {
        // signIn also saves the user data, which signUp alone does not.
        String[] account = TestSupport.signIn();
        mobile = account[0];
        token = account[1];
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /** The screen the app asked to start last, shown. */
    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextStarted();
        // A started intent for another class fails here; no pending intent fails with a
        // NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return show(cls, intent);
    }

    private String errand(String note) {
        // Type "1" is an errand. Only the new order's id is kept.
        return orderRepo.doing(token, "1", "张三", "13900001111", note).blockingFirst().data.getOrder_id();
    }

    /** An order of this type paid through WeChat (the provider's notice), so the nearest rider takes it: pick-up near the riders. */
    private String paidOrder(String type) {
        // Each array holds place, detail, longitude and latitude; a is the pick-up point and b the
        // delivery point.
        String[] a = {"超市", "1楼", "119.100", "36.700"};
        String[] b = {"小区", "3号楼", "119.110", "36.705"};
        Order order;
        // Types "2", "3" and "4" go through buy, get and song; any other type is made as an
        // errand.
        if ("2".equals(type)) {
            order = orderRepo.buy(token, type, "牛奶", a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3], "李四", "13900002222", "").blockingFirst().data;
        } else if ("3".equals(type)) {
            order = orderRepo.get(token, type, "钥匙", "1", a[0], a[1], a[2], a[3], "张三", "13900001111", b[0], b[1], b[2], b[3], "李四", "13900002222", "").blockingFirst().data;
        } else if ("4".equals(type)) {
            order = orderRepo.song(token, type, "文件", "1", a[0], a[1], a[2], a[3], "张三", "13900001111", b[0], b[1], b[2], b[3], "李四", "13900002222", "").blockingFirst().data;
        } else {
            // an errand's rider comes from near the user's last position
            userRepo.updatePostion(token, a[2], a[3]).blockingFirst();
            order = orderRepo.doing(token, type, "张三", "13900001111", "排队挂号").blockingFirst().data;
        }
        // The order is paid with WXPAY, then the server is told the payment arrived. notifyPaid
        // must return true, or the test stops here.
        orderRepo.userOrderPay(token, order.getOrder_id(), "WXPAY", "").blockingFirst();
        assertTrue(TestSupport.SERVER.notifyPaid(mobile));
        return order.getOrder_id();
    }

    /** The tracking screen for this order, opened as the detail screen opens it, once the rider's position came back. */
    private List<Marker> tracked(String id) {
        Intent intent = new Intent().putExtra("orderDetail", new Gson().toJson(orderRepo.getOrderDetail(id).blockingFirst().data));
        // The count is taken before the screen is shown, so the wait below sees the tracking
        // screen's own new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        OrderTrackingActivity tracking = show(OrderTrackingActivity.class, intent);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        // This must come after that wait. Called earlier, it would pick up an older dialog that is
        // already closed and return at once.
        awaitLoaded();
        return ((MapView) tracking.findViewById(R.id.order_tracking_map)).getMap().getMapScreenMarkers();
    }

    /** The marker's icon: the stand-in's BitmapDescriptor keeps its resource id and offers no accessor. */
    private static int icon(Marker marker) {
        try {
            Field f = BitmapDescriptor.class.getDeclaredField("resourceId");
            f.setAccessible(true);
            return f.getInt(marker.getOptions().getIcon());
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // erroring.
            throw new AssertionError(e);
        }
    }

    private static OrderFragment tab(OrderActivity activity, int flag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are found by their "flag" argument; 0 is the full list and 1 the unpaid tab. A
            // fragment with no arguments would throw here.
            if (f.getArguments().getInt("flag") == flag) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + flag);
    }

    private static List<OrderListBean> rows(OrderFragment f) {
        // Returns the adapter's list as it is now. After a refresh the tests call rows() again
        // rather than keep an older reference.
        return ((OrderAdapter) f.xRecyclerView.getAdapter()).dataList;
    }

    /** Waits until the request's loading dialog is gone: its result has been handled. */
    private static void awaitLoaded() {
        // The latest dialog is taken at call time, so the request's dialog must already be
        // showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void fiveTabsAndTheUsersOrdersPaged() {
        // Eleven errands, noted 事1 to 事11. Newest first, page 1 is 事11 down to 事2 and page 2 is 事1
        // alone.
        for (int i = 1; i <= 11; i++) {
            errand("事" + i);
        }
        // The order list needs no extras, so the intent is null.
        OrderActivity activity = show(OrderActivity.class, null);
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
        // Page 3 is empty, so there is no count to wait on; the test waits for the dialog to close
        // instead.
        awaitLoaded();
        assertEquals(11, rows(all).size());
        // a refresh replaces the list with page 1
        errand("事12");
        all.xRecyclerView.refresh();
        waitFor(() -> "事12".equals(rows(all).get(0).getUser_note()));
        // There are now 12 orders, but the refresh loads only page 1: 10 rows, with 事12 first.
        assertEquals(10, rows(all).size());
    }

    @Test
    public void openARowAndCancelIt_theRowShowsCancelled() {
        String id = errand("取快递");
        // Created second, this order is listed first, so index 1 is the first order, id.
        String other = errand("买早餐");
        OrderActivity activity = show(OrderActivity.class, null);
        OrderFragment all = tab(activity, 0);
        OrderFragment unpaid = tab(activity, 1);
        // the 待付款 tab lists both too and hears the same event
        waitFor(() -> rows(all).size() == 2 && rows(unpaid).size() == 2);
        all.xRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        OrderDetailWebViewX5Activity detail = next(OrderDetailWebViewX5Activity.class);
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        View cancel = detail.findViewById(R.id.order_detail_cancel_btn);
        View pay = detail.findViewById(R.id.order_detail_pay_btn);
        View track = detail.findViewById(R.id.order_detail_tracking_btn);
        // The pay button shows once the detail has loaded an unpaid order; cancel shows with it
        // and tracking stays hidden.
        waitFor(() -> pay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(View.GONE, track.getVisibility());

        cancel.performClick();
        // The row changes without a reload, from the event the detail screen sends after
        // cancelling.
        waitFor(() -> "已取消".equals(rows(all).get(1).getOrder_status_str()));
        TextView status = all.xRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycle_item_order_status);
        assertEquals("已取消", status.getText().toString());
        // no row of 待付款 was opened: its first row, the other order, is left alone
        assertEquals("待付款", rows(unpaid).get(0).getOrder_status_str());
        // a pull that finds no unpaid order any more empties the tab
        orderRepo.cancelOrder(token, other).blockingFirst();
        unpaid.xRecyclerView.refresh();
        waitFor(() -> rows(unpaid).isEmpty());
        // the detail is loaded again: a cancelled order offers nothing
        waitFor(() -> cancel.getVisibility() == View.GONE);
        assertEquals(View.GONE, pay.getVisibility());
    }

    @Test
    public void payAnUnpaidOrder_thenTheDetailRefreshes() {
        String id = errand("买早餐");
        // The url is about:blank; the buttons follow the order loaded by orderId.
        Intent intent = new Intent().putExtra("title", "订单详情").putExtra("url", "about:blank").putExtra("orderId", id);
        OrderDetailWebViewX5Activity detail = show(OrderDetailWebViewX5Activity.class, intent);
        assertEquals("订单详情", ((TextView) detail.findViewById(base.libaray.R.id.mTitleTv)).getText().toString());
        View pay = detail.findViewById(R.id.order_detail_pay_btn);
        waitFor(() -> pay.getVisibility() == View.VISIBLE);

        pay.performClick();
        OrderPayActivity payActivity = next(OrderPayActivity.class);
        // the order reached the pay screen through "song_order_pay"
        assertEquals("10.00", ((TextView) payActivity.findViewById(R.id.order_pay_price_tv)).getText().toString());

        // changed elsewhere, then the pay-success screen's event: the detail loads again
        orderRepo.cancelOrder(token, id).blockingFirst();
        // Posting the refresh event by hand, with an empty payload, stands for the pay-success
        // screen. The detail reloads and finds the order cancelled.
        RxBus.get().post("order_detail_refresh_data_event", "");
        waitFor(() -> pay.getVisibility() == View.GONE);
    }

    @Test
    public void trackAnOrderWithARider_riderAndBothPointsOnTheMap() {
        // A paid buy order has a rider as well as both points.
        String id = paidOrder("2");
        // The rider's position is read from the server first, so the marker's latitude can be
        // compared.
        LatLng rider = orderRepo.getOrderRiderLatLng(id).blockingFirst().data;
        Intent intent = new Intent().putExtra("title", "订单详情").putExtra("url", "about:blank").putExtra("orderId", id);
        OrderDetailWebViewX5Activity detail = show(OrderDetailWebViewX5Activity.class, intent);
        View track = detail.findViewById(R.id.order_detail_tracking_btn);
        waitFor(() -> track.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_cancel_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_pay_btn).getVisibility());

        track.performClick();
        OrderTrackingActivity tracking = next(OrderTrackingActivity.class);
        AMap map = ((MapView) tracking.findViewById(R.id.order_tracking_map)).getMap();
        // Three markers are expected: rider, pick-up and delivery, checked by index in that order.
        waitFor(() -> map.getMapScreenMarkers().size() == 3);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(R.mipmap.icon_rider, icon(markers.get(0)));
        assertEquals(Double.parseDouble(rider.getLatitude()), markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(R.mipmap.map_gou, icon(markers.get(1)));
        // The pick-up marker's title is the pick-up place name from paidOrder.
        assertEquals("超市", markers.get(1).getTitle());
        assertEquals(R.mipmap.map_shou, icon(markers.get(2)));

        // this screen turns the info windows off: a tap on one opens no navigation, nor MapManager's toast
        markers.get(1).performInfoWindowClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowToast.showedCustomToast("\u8bf7\u5148\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef", android.R.id.message));
    }

    @Test
    public void markersPerOrderType() {
        // A get order draws the map_qu icon at index 1, the pick-up point.
        List<Marker> take = tracked(paidOrder("3"));
        assertEquals(3, take.size());
        assertEquals(R.mipmap.map_qu, icon(take.get(1)));
        // A song order draws map_fa at the same index.
        assertEquals(R.mipmap.map_fa, icon(tracked(paidOrder("4")).get(1)));
        // an errand (with its rider) has no points: the rider alone is drawn
        String errand = paidOrder("1");
        // 进行中 confirms the rider has taken the errand before tracking opens.
        assertEquals("进行中", orderRepo.getOrderDetail(errand).blockingFirst().data.getOrder_status_str());
        List<Marker> rider = tracked(errand);
        // Only one marker is drawn, and it is the rider.
        assertEquals(1, rider.size());
        assertEquals(R.mipmap.icon_rider, icon(rider.get(0)));
    }
}
