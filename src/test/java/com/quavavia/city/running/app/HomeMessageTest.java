/*
 * Robolectric tests for the home screen and the paged message list, run against the stub server
 * that TestSupport starts. Before each test a fresh account is registered and its token is saved
 * under app_token, so every screen acts as that user. The location test grants the permission,
 * enables GPS and simulates a fix, then checks the preferences the app saved and the server's own
 * record, which it reads through reflection. The message test makes eleven messages through
 * OrderRepo and pages through MessageActivity.
 */
package com.quavavia.city.running.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.ui.activity.MainActivity;
import com.quavavia.city.running.ui.activity.MessageActivity;
import com.quavavia.city.running.ui.activity.SongActivity;
import com.quavavia.city.running.ui.adapter.MessageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static com.quavavia.city.running.TestSupport.loadMore;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 and 18: home (location, riders, user data, the way into SongActivity with its mode); messages, paged.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The account's mobile is the key serverUser() looks up in the server's account map.
     */
    private String mobile;
    private String token;

    @Before
    public void setUp() {
        // A new random mobile per test keeps server records from other tests from matching.
        String[] account = TestSupport.signUp();
        mobile = account[0];
        token = account[1];
        // Saved before any screen is built, because MainActivity and MessageActivity read the
        // token from preferences.
        BaseUtilsSP.put("app_token", token);
    }

    @After
    public void closeScreens() {
        // Only screens opened through show() or startNext() are in that list, so the first test
        // destroys MainActivity itself.
        TestSupport.closeScreens();
    }

    /** The stub server's record of a user field (it has no API that reads a position back). */
    private Object serverUser(String field) throws Exception {
        // Follows SERVER.accounts.byMobile[mobile].field. A wrong field name throws
        // NoSuchFieldException, and an unknown mobile gives null, which fails on getClass().
        Object accounts = get(TestSupport.SERVER, "accounts");
        return get(((Map<?, ?>) get(accounts, "byMobile")).get(mobile), field);
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void aLocationIsSavedAndSent_ridersShow_userDataSaved_buyModeFromHome() throws Exception {
        // Permission and GPS provider are set up before the screen is built, so both are in place
        // when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // This value comes from the user-data reply, so once it is saved, app_phone has been saved
        // too.
        waitFor(() -> "4001234567".equals(BaseUtilsSP.getString("app_kf_phone")));
        assertEquals(mobile, BaseUtilsSP.getString("app_phone"));

        // The fix carries the city code in its extras; the app is expected to copy it to the
        // citycode preference.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(119.1012);
        location.setLatitude(36.7008);
        Bundle extras = new Bundle();
        extras.putString("citycode", "0536");
        location.setExtras(extras);
        shadowOf(lm).simulateLocation(location);
        MapView map = main.get().findViewById(R.id.main_map);
        // Once a marker appears, the fix has been handled on the main looper.
        waitFor(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        // The coordinates are saved as strings and compared as exact text.
        assertEquals("119.1012", BaseUtilsSP.getString("longitude"));
        assertEquals("36.7008", BaseUtilsSP.getString("latitude"));
        assertEquals("0536", BaseUtilsSP.getString("citycode"));
        // The position reaches the server from an io thread, so this polls. Reflection exceptions
        // are wrapped because BooleanSupplier cannot throw checked ones.
        waitFor(() -> {
            try {
                return "36.7008".equals(serverUser("latitude"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The longitude is checked once, after the latitude is seen, with no wait of its own.
        assertEquals("119.1012", serverUser("longitude"));

        // the layout says 帮我送 until the mode arrives from home
        main.get().findViewById(R.id.main_mai_tv).performClick();
        // startNext discards other started intents until it finds one for SongActivity.
        SongActivity song = TestSupport.startNext(SongActivity.class);
        assertEquals("帮我买", ((TextView) song.findViewById(base.libaray.R.id.mTitleTv)).getText().toString());
        // the producer stays registered on the shared bus until MainActivity is destroyed
        song.finish();
        // Destroyed by hand because it was not built through show().
        main.pause().stop().destroy();
    }

    @Test
    public void messagesPaged_aLaterPageAppends_refreshReplaces() {
        OrderRepo orderRepo = new OrderRepo();
        // one message from signing up, one per recharge asked for: 11
        for (int i = 1; i <= 10; i++) {
            // The amounts are "1" to "10". blockingFirst waits for each reply before the next
            // request.
            orderRepo.userRecharge(token, i + "", "WXPAY").blockingFirst();
        }
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        XRecyclerView xrv = activity.findViewById(R.id.message_xrv);
        MessageAdapter adapter = (MessageAdapter) xrv.getAdapter();
        // The first page holds 10 of the 11 messages. The newest, a recharge message, comes first.
        waitFor(() -> adapter.getItemCount() == 10);
        TextView title = xrv.getChildAt(0).findViewById(R.id.recycle_item_message_title_tv);
        assertEquals("充值订单已创建", title.getText().toString());

        // Page 2 holds only the oldest, the sign-up message, so the count goes from 10 to 11.
        loadMore(xrv);
        waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("注册成功", adapter.dataList.get(10).getTitle());
        // an empty page (page 3) changes nothing
        loadMore(xrv);
        // An empty page gives no count change to wait on, so the test waits for the loading dialog
        // to close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(11, adapter.getItemCount());

        xrv.refresh();
        // A refresh reloads page 1 and replaces the list: 11 becomes 10.
        waitFor(() -> adapter.getItemCount() == 10);
    }
}
