/*
 * Drives the app's order, coupon and payment screens under Robolectric against the shared stub
 * server, with a freshly signed-in account for each test. Each test opens a screen, types and
 * clicks through the TestSupport helpers, and supplies the outside answers itself: location fixes,
 * picker results, WeChat responses and Alipay answers. It then checks what the screens show and
 * what the server stored, read back through OrderRepo and UserRepo. Where WeChat or Alipay pays,
 * the tests call server.notifyPaid in place of the provider's notification before checking the
 * server. The Alipay answer is cleared before and after each test so no outcome carries over.
 */
package com.quavavia.city.running.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.evtevia.gdmap.demo.LocationSelectActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.rx.RxBus;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.data.protocol.Coupon;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.ui.activity.CommonLocationActivity;
import com.quavavia.city.running.ui.activity.CouponActivity;
import com.quavavia.city.running.ui.activity.DoingActivity;
import com.quavavia.city.running.ui.activity.MainActivity;
import com.quavavia.city.running.ui.activity.OrderPayActivity;
import com.quavavia.city.running.ui.activity.PayActivity;
import com.quavavia.city.running.ui.activity.PaySuccessActivity;
import com.quavavia.city.running.ui.activity.SongActivity;
import com.quavavia.city.running.ui.fragment.CouponAllFragment;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;
import com.quavavia.city.running.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubserver.ErrandServer;

import static com.quavavia.city.running.TestSupport.click;
import static com.quavavia.city.running.TestSupport.nextStarted;
import static com.quavavia.city.running.TestSupport.show;
import static com.quavavia.city.running.TestSupport.startNext;
import static com.quavavia.city.running.TestSupport.type;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7-10, 14, 23: send / take / buy orders and errands placed and paid (balance, coupon, WeChat, Alipay), the
 * coupon list, recharging; then the rules these screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceAndPayTest {
    /**
     * Stub server shared through TestSupport; tests call notifyPaid(mobile) on it and expect true.
     */
    private final ErrandServer server = TestSupport.SERVER;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used outside the screens, both to set up data (a recharge, a placed order) and to read back
     * what the server holds.
     */
    private final OrderRepo orderRepo = new OrderRepo();
    private final UserRepo userRepo = new UserRepo();
    /**
     * Set in signUp for each test; the token goes into every repository call and appears at the
     * end of the account-log URL.
     */
    private String mobile;
    private String token;

    @Before
    public void signUp() {
        // signIn returns the mobile at index 0 and the token at index 1.
        String[] account = TestSupport.signIn();
        mobile = account[0];
        token = account[1];
        // The permission and the enabled GPS provider let the map picker receive the fix simulated
        // in pickOnMap.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With no answer set, an Alipay payment ends in the "支付已取消" toast; a test sets an answer
        // only where it wants the success screen.
        PayTask.setAnswer(null);
    }

    /** Screens left open would keep their producers on the shared bus for the next test. */
    @After
    public void closeAll() {
        TestSupport.closeScreens();
        PayTask.setAnswer(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The toast, then forgotten: the same text may be awaited again. */
    private static void toast(String text) {
        TestSupport.toast(text);
        ShadowToast.reset();
    }

    /** The selection mark drawn at the right of a pay row. */
    private static int mark(Activity a, int id) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; tests compare it with
        // R.drawable.xuanzhong for a chosen row and weixuanzhong for an unchosen one.
        return shadowOf(((TextView) a.findViewById(id)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static boolean loading() {
        // Only the most recent dialog is checked, so this reports whether that one is still up.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** Waits until the request's loading dialog is gone: its result has been handled. */
    private static void awaitLoaded() {
        waitFor(() -> !loading());
    }

    private static View item(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
        // must come before the second call.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home's mode button opens SongActivity, which takes its mode from home's int producer. */
    private SongActivity song(int buttonId) {
        click(show(MainActivity.class, null), buttonId);
        return startNext(SongActivity.class);
    }

    /** The map picker: the first my-location fix, then (if dragTo) the map dragged; 确定 returns its centre. */
    private void pickOnMap(SongActivity song, int addressId, double lat, double lng, LatLng dragTo) {
        click(song, addressId);
        LocationSelectActivity picker = startNext(LocationSelectActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The main looper is idled so the fix is delivered before 确定 is pressed. With no drag the
        // centre stays on the fix: 30.2741, 120.1551 shows as "120.155100,30.274100", longitude
        // first with six decimals.
        shadowOf(locationManager()).simulateLocation(here);
        ShadowLooper.idleMainLooper();
        if (dragTo != null) {
            ((MapView) picker.findViewById(R.id.location_select_map)).getMap().moveCamera(CameraUpdateFactory.newLatLng(dragTo));
        }
        click(picker, R.id.location_select_sure_tv);
        // The picker finishes with result code 2, and receiveResult hands its result intent back
        // to the song screen as the system would.
        assertEquals(2, shadowOf(picker).getResultCode());
        shadowOf(song).receiveResult(picker.getIntent(), 2, shadowOf(picker).getResultIntent());
    }

    private void pickCommon(SongActivity song, int buttonId, int row) {
        click(song, buttonId);
        CommonLocationActivity list = startNext(CommonLocationActivity.class);
        RecyclerView rv = list.findViewById(R.id.common_location_rv);
        // At least two rows are awaited because the tests pick rows 0 and 1.
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        item(rv, row).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing a row closes the list without a result code check, unlike the map picker.
        assertTrue(list.isFinishing());
    }

    private static XRecyclerView couponTab(CouponActivity a, int flag) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its index as "flag": 0 is the 未使用 tab and 1 the 已失效 tab,
            // as couponsInTwoTabs confirms from the tab titles. With no match the test fails with
            // AssertionError.
            if (f.getArguments().getInt("flag") == flag) {
                return ((CouponAllFragment) f).xRecyclerView;
            }
        }
        throw new AssertionError("no tab " + flag);
    }

    /** WeChat is absent here: the test gives WeChat's answer to WXPayEntryActivity, as WeChat would. */
    private void wechatAnswers(int errCode) {
        WXPayEntryActivity entry = show(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The entry screen finishes whatever code it is given; what follows on the paying screen
        // depends on the code.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private OrderListBean lastOrder() {
        // The tests read item 0 of this list as the order just placed.
        return orderRepo.getOrderList(token, "0", "1", "10").blockingFirst().data.get(0);
    }

    private void fill(SongActivity song, String receiverPhone) {
        // Addresses are left alone so callers pick them before or after. The weight of 5 stays
        // below the weights that trigger a new price request.
        type(song, R.id.song_things_name_et, "文件");
        type(song, R.id.song_shipper_name_et, "李四");
        type(song, R.id.song_shipper_phone_et, "13800001111");
        type(song, R.id.song_shipper_door_et, "1号楼");
        type(song, R.id.song_receiver_name_et, "王五");
        type(song, R.id.song_receiver_phone_et, receiverPhone);
        type(song, R.id.song_receiver_door_et, "2号楼");
        type(song, R.id.song_weight_et, "5");
    }

    private OrderPayActivity errandToPay() {
        DoingActivity doing = show(DoingActivity.class, null);
        type(doing, R.id.doing_name_et, "张三");
        // A seven-digit phone is rejected before any request: a toast and no loading dialog.
        type(doing, R.id.doing_phone_et, "1390000");
        type(doing, R.id.doing_note_et, "取快递");
        click(doing, R.id.doing_order_tv);
        toast("请输入合法的手机号");
        assertFalse(loading());
        type(doing, R.id.doing_phone_et, "13900001111");
        click(doing, R.id.doing_order_tv);
        OrderPayActivity pay = startNext(OrderPayActivity.class);
        // The errand's price with no coupon applied.
        assertEquals("10.00", text(pay, R.id.order_pay_price_tv));
        return pay;
    }

    @Test
    public void sendFromHome_addressesFromTheMapPicker_paidByBalanceWithACoupon() {
        // A recharge of 5 settled by notifyPaid, so the account holds 5.00 before ordering.
        orderRepo.userRecharge(token, "5", "ALIPAY").blockingFirst();
        assertTrue(server.notifyPaid(mobile));
        SongActivity song = song(R.id.main_song_tv);
        assertEquals("帮我送", text(song, base.libaray.R.id.mTitleTv));
        // The song screen loads the balance into AppSPUtils asynchronously.
        waitFor(() -> "5.00".equals(AppSPUtils.getUserMoney()));

        pickOnMap(song, R.id.song_shipper_address_info_tv, 30.2741, 120.1551, null);
        assertEquals("120.155100,30.274100", text(song, R.id.song_shipper_address_info_tv));
        // Dragging to 30.28, 120.16 makes the receiver differ from the shipper; the field shows
        // the map centre, not the fix.
        pickOnMap(song, R.id.song_receiver_address_info_tv, 30.2741, 120.1551, new LatLng(30.28, 120.16));
        assertEquals("120.160000,30.280000", text(song, R.id.song_receiver_address_info_tv));
        // The price arrives asynchronously once both addresses are set.
        waitFor(() -> "￥8.00元".equals(text(song, R.id.song_price_tv)));
        assertTrue(text(song, R.id.song_distance_tv).endsWith("km"));

        fill(song, "13900002222");
        click(song, R.id.song_place_order_tv);
        OrderPayActivity pay = startNext(OrderPayActivity.class);
        assertEquals("8.00", text(pay, R.id.order_pay_price_tv));
        // 5.00 does not cover 8.00: WeChat is preselected
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.order_pay_wechat_tv));
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.order_pay_money_tv));

        click(pay, R.id.order_pay_coupon_tv);
        CouponActivity coupons = startNext(CouponActivity.class);
        XRecyclerView usable = couponTab(coupons, 0);
        waitFor(() -> usable.getAdapter().getItemCount() == 2);
        item(usable, 1).performClick();   // 无门槛 3 元
        ShadowLooper.idleMainLooper();
        assertTrue(coupons.isFinishing());
        assertEquals("-￥3.0", text(pay, R.id.order_pay_coupon_tv));
        // 8.00 − 3 = 5.0, printed with one decimal where the unreduced price had two.
        assertEquals("5.0", text(pay, R.id.order_pay_price_tv));
        // now the balance covers it
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.order_pay_money_tv));

        // The balance is chosen, so no WeChat or Alipay answer and no notifyPaid are needed.
        click(pay, R.id.order_pay_pay_btn);
        startNext(PaySuccessActivity.class);
        // Success closes both the order form and the pay screen.
        assertTrue(song.isFinishing() && pay.isFinishing());
        OrderListBean order = lastOrder();
        assertNotEquals("待付款", order.getOrder_status_str());
        // the sender's name and phone go as the sender's
        assertEquals("李四", order.getSend_user_name());
        assertEquals("13800001111", order.getSend_user_mobile());
        // 5.00 − 5.0 leaves 0.00.
        assertEquals("0.00", userRepo.getUserData(token, "1").blockingFirst().data.getResult().getUser_money());
    }

    @Test
    public void takeAndBuy_addressesFromTheCommonList_buyChecksOnlyTheReceiversPhone() {
        // Places an order with the addresses 文三路 and 文二路, which the common-address lists below
        // offer as rows 0 and 1.
        orderRepo.song(token, "4", "文件", "1", "文三路", "1号楼", "120.1551", "30.2741", "李四", "13800001111",
                "文二路", "2号楼", "120.16", "30.28", "王五", "13900002222", "").blockingFirst();
        SongActivity take = song(R.id.main_qu_tv);
        assertEquals("帮我取", text(take, base.libaray.R.id.mTitleTv));
        // the pick-up address's placeholder is no address
        fill(take, "13900002222");
        // Only the receiver's address is set here, so placing the order fails with the
        // empty-fields toast.
        pickCommon(take, R.id.song_receiver_address_common_btn, 0);
        click(take, R.id.song_place_order_tv);
        toast("内容都不能为空");
        pickCommon(take, R.id.song_shipper_address_common_btn, 1);
        pickCommon(take, R.id.song_receiver_address_common_btn, 0);
        assertEquals("文二路", text(take, R.id.song_shipper_address_info_tv));
        // The chosen entry also fills the door field, replacing the "1号楼" typed by fill.
        assertEquals("2号楼", text(take, R.id.song_shipper_door_et));
        assertEquals("文三路", text(take, R.id.song_receiver_address_info_tv));
        waitFor(() -> "￥8.00元".equals(text(take, R.id.song_price_tv)));
        // fill types every field again, including the shipper's door.
        fill(take, "13900002222");
        click(take, R.id.song_place_order_tv);
        assertEquals("8.00", text(startNext(OrderPayActivity.class), R.id.order_pay_price_tv));
        assertEquals("帮我取", lastOrder().getOrder_type_str());
        assertEquals("李四", lastOrder().getSend_user_name());
        // Closes the take flow so home opens fresh for the buy flow.
        closeAll();

        SongActivity buy = song(R.id.main_mai_tv);
        assertEquals("帮我买", text(buy, base.libaray.R.id.mTitleTv));
        // In buy mode the shipper's phone row is hidden.
        assertEquals(View.GONE, buy.findViewById(R.id.song_shipper_phone_ll).getVisibility());
        pickCommon(buy, R.id.song_shipper_address_common_btn, 0);
        pickCommon(buy, R.id.song_receiver_address_common_btn, 1);
        type(buy, R.id.song_things_name_et, "水果");
        type(buy, R.id.song_receiver_name_et, "王五");
        type(buy, R.id.song_receiver_phone_et, "1390000");
        click(buy, R.id.song_place_order_tv);
        toast("请输入合法的手机号");
        assertFalse(loading());
        // the hidden sender's phone stays empty: only the receiver's is checked
        type(buy, R.id.song_receiver_phone_et, "13900002222");
        click(buy, R.id.song_place_order_tv);
        assertEquals("8.00", text(startNext(OrderPayActivity.class), R.id.order_pay_price_tv));
        assertEquals("帮我买", lastOrder().getOrder_type_str());
    }

    @Test
    public void errandToPay_wechatAndAlipayAnswerUnpaid_paidWhenTheTestSaysSo() {
        // The 0.00 balance does not cover 10.00, so WeChat is preselected.
        OrderPayActivity pay = errandToPay();
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.order_pay_wechat_tv));
        click(pay, R.id.order_pay_pay_btn);
        // The request preparing the WeChat payment must finish before WeChat's answer is given.
        awaitLoaded();
        wechatAnswers(-2);
        toast("支付已取消");

        click(pay, R.id.order_pay_alipay_tv);
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.order_pay_alipay_tv));
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.order_pay_wechat_tv));
        click(pay, R.id.order_pay_pay_btn);
        // With no Alipay answer set the payment is cancelled at once and no screen opens.
        toast("支付已取消");
        assertNull(shadowOf(app).peekNextStartedActivity());

        // With this answer the success screen opens, yet the order stays 待付款 until notifyPaid.
        PayTask.setAnswer("9000");
        click(pay, R.id.order_pay_pay_btn);
        startNext(PaySuccessActivity.class);
        assertEquals("待付款", lastOrder().getOrder_status_str());
        // the provider's notification reaches the server
        assertTrue(server.notifyPaid(mobile));
        assertNotEquals("待付款", lastOrder().getOrder_status_str());
    }

    @Test
    public void couponsInTwoTabs_usableAndNot() {
        // Opened directly, not from a pay screen, which matters for the click at the end.
        CouponActivity coupons = show(CouponActivity.class, null);
        TabLayout tabs = coupons.findViewById(R.id.coupon_tab_layout);
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已失效", tabs.getTabAt(1).getText().toString());
        XRecyclerView usable = couponTab(coupons, 0);
        XRecyclerView expired = couponTab(coupons, 1);
        // Two usable coupons and one expired one.
        waitFor(() -> usable.getAdapter().getItemCount() == 2 && expired.getAdapter().getItemCount() == 1);

        View first = item(usable, 0);
        assertEquals("适用于单笔满20.00元可使用", ((TextView) first.findViewById(R.id.recycle_item_coupon_title_iv)).getText().toString());
        // The coupon needing a 20.00 order is worth 5.0; usable coupons keep the stamp hidden.
        assertEquals("5.0", ((TextView) first.findViewById(R.id.recycle_item_coupon_money_tv)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.recycle_item_coupon_used_iv).getVisibility());
        assertEquals("无门槛", ((TextView) item(usable, 1).findViewById(R.id.recycle_item_coupon_title_iv)).getText().toString());
        ImageView stamp = item(expired, 0).findViewById(R.id.recycle_item_coupon_used_iv);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // An expired coupon shows the yishixiao stamp.
        assertEquals(R.mipmap.yishixiao, shadowOf(stamp.getDrawable()).getCreatedFromResId());

        // not paying: a click chooses nothing
        first.performClick();
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void recharge_bothChannelsAnswerUnpaid_paidWhenTheTestSaysSo_accountLog() {
        PayActivity pay = show(PayActivity.class, null);
        // Waits for the balance request; a new account shows 0.00.
        awaitLoaded();
        assertEquals("金额 ￥0.00", text(pay, R.id.pay_money_sum_tv));
        type(pay, R.id.pay_money_et, "20");

        // Alipay with no answer set cancels, as in the order flow.
        click(pay, R.id.pay_alipay_tv);
        click(pay, R.id.pay_pay_btn);
        toast("支付已取消");
        click(pay, R.id.pay_wechat_tv);
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.pay_wechat_tv));
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.pay_alipay_tv));
        click(pay, R.id.pay_pay_btn);
        awaitLoaded();
        wechatAnswers(-2);
        toast("支付已取消");
        // A cancelled WeChat payment leaves the balance unchanged.
        assertEquals("0.00", AppSPUtils.getUserMoney());

        // Code 0 alone does not credit the account; notifyPaid settles the 20 and the balance then
        // reads 20.00.
        wechatAnswers(0);
        assertTrue(server.notifyPaid(mobile));
        startNext(PaySuccessActivity.class);
        waitFor(() -> "20.00".equals(AppSPUtils.getUserMoney()));

        // The title's right button opens the account log in the web view, with the token ending
        // the URL.
        click(pay, base.libaray.R.id.mRightTv);
        Intent log = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("https://www.app-host.example/account_log/1/" + token, log.getStringExtra("url"));
    }

    @Test
    public void aWeightOver25AsksForANewPrice_backTo25OrBelowAsksAgain_10Then20DoesNot() {
        SongActivity song = song(R.id.main_song_tv);
        pickOnMap(song, R.id.song_shipper_address_info_tv, 30.2741, 120.1551, null);
        pickOnMap(song, R.id.song_receiver_address_info_tv, 30.28, 120.16, null);
        // The base price, before any weight is typed.
        waitFor(() -> "￥8.00元".equals(text(song, R.id.song_price_tv)));
        awaitLoaded();

        // Weights of 10 and 20 bring no new price request, so no loading dialog.
        type(song, R.id.song_weight_et, "10");
        type(song, R.id.song_weight_et, "20");
        assertFalse(loading());
        // A weight of 30 starts a request at once, and the price becomes 18.00.
        type(song, R.id.song_weight_et, "30");
        assertTrue(loading());
        waitFor(() -> "￥18.00元".equals(text(song, R.id.song_price_tv)));
        awaitLoaded();
        // Returning to 20 requests again and brings back 8.00.
        type(song, R.id.song_weight_et, "20");
        waitFor(() -> "￥8.00元".equals(text(song, R.id.song_price_tv)));
    }

    @Test
    public void aCouponTakesThePriceToNoLessThan0_balancePreselectedOnlyWhenItCovers_nothingSentWithNoWayChosen() {
        OrderPayActivity pay = errandToPay();
        // balance 0.00 does not cover 10.00
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.order_pay_money_tv));
        click(pay, R.id.order_pay_money_tv);
        // Choosing a balance that does not cover the price is refused with a toast.
        toast("余额不足");

        // a coupon worth more than the order, as the coupon list hands it over
        Coupon coupon = new Coupon();
        coupon.setCoupon_id("1");
        coupon.setMoney(15);
        RxBus.get().post("coupon_order_pay", coupon);
        ShadowLooper.idleMainLooper();
        // 10.00 − 15 is floored at 0.0 rather than going to −5.0.
        assertEquals("0.0", text(pay, R.id.order_pay_price_tv));
        // The 0.00 balance covers 0.0, so the balance is now preselected and WeChat is unchosen.
        assertEquals(R.drawable.xuanzhong, mark(pay, R.id.order_pay_money_tv));
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.order_pay_wechat_tv));

        // the balance unchosen too: no way of paying
        click(pay, R.id.order_pay_money_tv);
        assertEquals(R.drawable.weixuanzhong, mark(pay, R.id.order_pay_money_tv));
        click(pay, R.id.order_pay_pay_btn);
        // With no way chosen, paying sends nothing: no loading dialog, no new screen, and the
        // order still awaits payment.
        assertFalse(loading());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("待付款", lastOrder().getOrder_status_str());
    }
}
