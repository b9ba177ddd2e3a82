/*
 * Drives one errand order form that works in three modes, picked by an integer received over
 * RxBus, with initView relabelling or hiding fields for the chosen mode. Pickup and delivery
 * points come either from the map picker through onActivityResult or from the common-location
 * screen through an RxBus event, with addressFlag telling which side is being filled. Once both
 * sides have coordinates, getOrderPrice asks the presenter for price and distance, and
 * onOrderPriceResult shows them. Submitting validates the fields for the current mode and calls
 * the presenter's song, get or buy method. Each result callback stores the returned order, which
 * the RxBus producer hands to the pay screen.
 */
package com.quavavia.city.running.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evtevia.gdmap.demo.LocationSelectActivity;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.AddressInfo;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderPrice;
import com.quavavia.city.running.global.RequestCode;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.SongPresenter;
import com.quavavia.city.running.presenter.view.SongView;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

/**
 * Implements SongView so that SongPresenter can call back onOrderPriceResult and the three
 * order-result methods.
 */
public class SongActivity extends BaseMVPActivity<SongPresenter> implements SongView {

    private static final String TAG = SongActivity.class.getSimpleName();

    /**
     * Mode codes. Besides choosing the branch in initView and order(), the number itself is sent
     * to the server as text (flag + "") in both the order and price requests, so changing a value
     * changes what the server receives.
     */
    public static final int QU = 3;
    public static final int SONG = 4;
    public static final int MAI = 2;

    @BindView(R.id.song_header_bar)
    HeaderBar headerBar;

    @BindView(R.id.song_charge_standard_tv)
    TextView chargeStandard;

    @BindView(R.id.song_things_name_et)
    EditText thingsName;

    @BindView(R.id.song_shipper_name_ll)
    LinearLayout shipperNameLL;

    @BindView(R.id.song_shipper_name_tv)
    TextView shipperNameTv;

    @BindView(R.id.song_shipper_name_et)
    EditText shipperName;

    @BindView(R.id.song_shipper_phone_ll)
    LinearLayout shipperPhoneLL;

    @BindView(R.id.song_shipper_phone_tv)
    TextView shipperPhoneTv;

    @BindView(R.id.song_shipper_phone_et)
    EditText shipperPhone;

    @BindView(R.id.song_shipper_address_tv)
    TextView shipperAddressTv;

    @BindView(R.id.song_shipper_address_info_tv)
    TextView shipperAddress;

    @BindView(R.id.song_shipper_door_tv)
    TextView shipperDoorTv;

    @BindView(R.id.song_shipper_door_et)
    EditText shipperDoor;

    @BindView(R.id.song_receiver_name_et)
    EditText receiverName;

    @BindView(R.id.song_receiver_phone_et)
    EditText receiverPhone;

    @BindView(R.id.song_receiver_address_info_tv)
    TextView receiverAddress;

    @BindView(R.id.song_receiver_door_et)
    EditText receiverDoor;

    @BindView(R.id.song_weight_ll)
    LinearLayout weightLL;

    @BindView(R.id.song_weight_et)
    EditText weight;

    @BindView(R.id.song_comments_et)
    EditText comments;

    @BindView(R.id.song_comments_tv)
    TextView commentsTv;

    @BindView(R.id.song_price_tv)
    TextView price;

    @BindView(R.id.song_distance_tv)
    TextView distance;

    @BindView(R.id.song_line1_view)
    View line1;

    @BindView(R.id.song_line2_view)
    View line2;

    @BindView(R.id.song_line3_view)
    View line3;

    /**
     * Defaults to SONG, but initView only runs from getFlag, so until a MAIN_HOME_SONG event
     * arrives the labels are whatever the layout defines and no weight listener is attached.
     */
    private int flag = SONG;

    /**
     * Last parsed weight, with -1 meaning none yet. isRefreshOrderPrice compares against it to
     * spot the weight dropping back to 25 or below.
     */
    private int tempWeight = -1;

    /**
     * Says which side the next common-address event fills: 0 is the shipper, 1 is the receiver, -1
     * is unset. Any other value leaves both sides unchanged but still triggers a price request.
     */
    private int addressFlag = -1;

    /**
     * Coordinates are kept as strings. The map picker supplies doubles that are converted with +
     * "", while the common-address list supplies strings as they are. order() sends them with +
     * "", so a side never picked goes out as "null".
     */
    private String shipperLongitude;
    private String shipperLatitude;
    private String receiverLongitude;
    private String receiverLatitude;
    /**
     * Both flags must be true before getOrderPrice calls the presenter. They are only ever set to
     * true, never reset.
     */
    private boolean getShipperAddress = false;
    private boolean getReceiverAddress = false;

    /**
     * Holds the last order returned by the presenter and is read by goOrderPayActivity.
     */
    private Order order;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);

        // Views must be bound before any RxBus event or click handler touches them.
        ButterKnife.bind(this);

        initPresenter();
    }

    private void initPresenter() {

        mPresenter = new SongPresenter();
        mPresenter.setmView(this);

    }

    @Override
    public boolean useRxBus() { return true; }

    /**
     * Delivered on the main thread because initView changes views. Each delivery re-runs initView
     * for the new mode.
     */
    @Subscribe(
            tags = {
                    @Tag(RxBusAction.MAIN_HOME_SONG)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void getFlag(int flag) {
        this.flag = flag;
        initView();
    }

    /**
     * RxBus calls this producer when a subscriber to SONG_ORDER_PAY registers. The on*Result
     * methods assign order before starting OrderPayActivity, so the pay screen receives the new
     * order rather than null.
     */
    @Produce(
            tags = {@Tag(RxBusAction.SONG_ORDER_PAY)}
    )
    public Order goOrderPayActivity() { return order; }

    @Subscribe(
            tags = {
                    @Tag(RxBusAction.COMMON_LOCATION_SONG)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void getCommonAddress(AddressInfo addressInfo) {

        // The common-address picture fills both the address view and the door field, the latter
        // from getAddress_info. A map pick, by contrast, fills only the address.
        if (addressFlag == 0) {

            shipperAddress.setText(addressInfo.getAddress());
            shipperDoor.setText(addressInfo.getAddress_info());
            shipperLongitude = addressInfo.getLongitude();
            shipperLatitude = addressInfo.getLatitude();
            getShipperAddress = true;

        } else if (addressFlag == 1) {

            receiverAddress.setText(addressInfo.getAddress());
            receiverDoor.setText(addressInfo.getAddress_info());
            receiverLongitude = addressInfo.getLongitude();
            receiverLatitude = addressInfo.getLatitude();
            getReceiverAddress = true;

        }

        // Uses the fixed string "99999999" as the weight rather than the typed value. Nothing is
        // sent unless both sides already have addresses.
        getOrderPrice("99999999");

    }

    private void initView() {

        if (flag == SONG) {

            headerBar.getTitle().setText("帮我送");

            shipperNameTv.setText("发货人姓名");
            shipperPhoneTv.setText("发货人电话");
            shipperAddressTv.setText("发货地址");

            shipperName.setHint("请输入发货人姓名");
            shipperPhone.setHint("请输入发货人电话");

            // The placeholder is the address view's hint, so an unpicked address stays empty and
            // fails the empty check in verifyInputContentForSong.
            shipperAddress.setHint("请选择发货地址");

            shipperNameLL.setVisibility(View.VISIBLE);
            shipperPhoneLL.setVisibility(View.VISIBLE);

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            shipperDoorTv.setText("楼层门牌号");
            shipperDoor.setHint("请输入楼层或门牌号");

        } else if (flag == QU) {
            headerBar.getTitle().setText("帮我取");

            shipperNameTv.setText("取货人姓名");
            shipperPhoneTv.setText("取货人电话");
            shipperAddressTv.setText("取货地址");

            shipperName.setHint("请输入取货人姓名");
            shipperPhone.setHint("请输入取货人电话");

            shipperAddress.setHint("请选择取货地址");

            shipperNameLL.setVisibility(View.VISIBLE);
            shipperPhoneLL.setVisibility(View.VISIBLE);

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            shipperDoorTv.setText("楼层门牌号");
            shipperDoor.setHint("请输入楼层或门牌号");

        } else if (flag == MAI) {
            headerBar.getTitle().setText("帮我买");

            // Buy mode hides shipper name, shipper phone and weight. verifyInputContentForBuy does
            // not check them and buy() takes no weight, so their contents are ignored.
            shipperNameLL.setVisibility(View.GONE);
            shipperPhoneLL.setVisibility(View.GONE);

            weightLL.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

            shipperAddressTv.setText("购买地址");

            // Same placeholder approach as the send and take modes, so an unpicked address stays
            // empty.
            shipperAddress.setHint("请选择购买地址");

            shipperDoorTv.setText("购买详细地址");
            shipperDoor.setHint("请填写购买地址");

            commentsTv.setVisibility(View.VISIBLE);

        }

        // Each call to initView adds a new watcher to the same field.
        weight.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field again instead of using s. Integer.valueOf throws
                // NumberFormatException for text that is not a decimal int, for example a value
                // above 2147483647.
                if (!TextUtils.isEmpty(weight.getText().toString())) {

                    int w = Integer.valueOf(weight.getText().toString());

                    // Only some edits reach the server; see isRefreshOrderPrice.
                    if (isRefreshOrderPrice(w))
                        getOrderPrice(String.valueOf(w));

                    // Updated on every parse, even when no request is sent, so the next comparison
                    // uses the weight just typed.
                    tempWeight = w;

                }

            }
        });

        // 查看价格表
        chargeStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtilsActivity.startWebActivity(SongActivity.this, CommonWebViewActivity.class, "价格表", "http://www.city-errand.example/home_price_list", true);
            }
        });

    }

    /**
     * Returns true when the new weight is over 25, or when it is 25 or less but the previous one
     * was over 25. Typing "30" checks 3 (false, previous -1) and then 30 (true). Deleting to "3"
     * then gives true because the previous weight was 30. Going from 10 to 20 gives false.
     */
    private boolean isRefreshOrderPrice(int w) {

        if (w > 25) {

            return true;

        } else if (w <= 25 && tempWeight > 25) {

            return true;

        }

        return false;

    }

    @OnClick(R.id.song_order_btn)
    public void order() {

        // Every field is read in every mode, and the switch decides which of them are checked and
        // sent.
        String mThingsName = thingsName.getText().toString();

        String mShipperName = shipperName.getText().toString();
        String mShipperPhone = shipperPhone.getText().toString();
        String mShipperAddress = shipperAddress.getText().toString();
        String mShipperDoor = shipperDoor.getText().toString();

        String mReceiverName = receiverName.getText().toString();
        String mReceiverPhone = receiverPhone.getText().toString();
        String mReceiverAddress = receiverAddress.getText().toString();
        String mReceiverDoor = receiverDoor.getText().toString();

        String mWeight = weight.getText().toString();

        String mComments = comments.getText().toString();

        // A flag other than the three mode codes makes the button do nothing.
        switch (flag) {

            case SONG:

                boolean legal = verifyInputContentForSong(mThingsName, mShipperName, mShipperPhone, mShipperAddress, mShipperDoor,
                        mReceiverName, mReceiverPhone, mReceiverAddress, mReceiverDoor, mWeight, mComments);

                // The song and take branches validate the same way and pass identical arguments,
                // differing only in calling song() or get().
                if (legal)
                    mPresenter.song(AppSPUtils.getToken(), flag + "", mThingsName, mWeight,
                            mShipperAddress, mShipperDoor, shipperLongitude + "", shipperLatitude + "", mShipperName, mShipperPhone,
                            mReceiverAddress, mReceiverDoor, receiverLongitude + "", receiverLatitude + "", mReceiverName, mReceiverPhone, mComments);

                break;

            case QU:

                boolean quLegal = verifyInputContentForSong(mThingsName, mShipperName, mShipperPhone, mShipperAddress, mShipperDoor,
                        mReceiverName, mReceiverPhone, mReceiverAddress, mReceiverDoor, mWeight, mComments);

                if (quLegal)
                    mPresenter.get(AppSPUtils.getToken(), flag + "", mThingsName, mWeight,
                            mShipperAddress, mShipperDoor, shipperLongitude + "", shipperLatitude + "", mShipperName, mShipperPhone,
                            mReceiverAddress, mReceiverDoor, receiverLongitude + "", receiverLatitude + "", mReceiverName, mReceiverPhone, mComments);

                break;

            case MAI:

                boolean maiLegal = verifyInputContentForBuy(mThingsName, mShipperAddress, mShipperDoor,
                        mReceiverName, mReceiverPhone, mReceiverAddress, mReceiverDoor);

                if (maiLegal)
                    mPresenter.buy(AppSPUtils.getToken(), flag + "", mThingsName, mShipperAddress, mShipperDoor, shipperLongitude + "", shipperLatitude + "",
                            mReceiverAddress, mReceiverDoor, receiverLongitude + "", receiverLatitude + "", mReceiverName, mReceiverPhone, mComments);

                break;

        }

    }

    private boolean verifyInputContentForSong(String mThingsName, String mShipperName, String mShipperPhone,
                                              String mShipperAddress, String mShipperDoor, String mReceiverName,
                                              String mReceiverPhone, String mReceiverAddress, String mReceiverDoor,
                                              String mWeight, String mComments) {

        // Comments are optional. Coordinates are not checked here: an address view left unpicked
        // stays empty and fails, but an address typed in through a common entry counts as present.
        if (TextUtils.isEmpty(mThingsName) || TextUtils.isEmpty(mShipperName) ||
                TextUtils.isEmpty(mShipperPhone) || TextUtils.isEmpty(mShipperAddress) || TextUtils.isEmpty(mShipperDoor) ||
                TextUtils.isEmpty(mReceiverName) || TextUtils.isEmpty(mReceiverPhone) || TextUtils.isEmpty(mReceiverAddress) ||
                TextUtils.isEmpty(mReceiverDoor) || TextUtils.isEmpty(mWeight)) {

            BaseUtilsToast.showShort("内容都不能为空");

            return false;

        }

        // Both phone numbers must pass isMobileExact, and the first failure stops the check with a
        // single toast.
        if (!BaseUtilsRegex.isMobileExact(mShipperPhone) || !BaseUtilsRegex.isMobileExact(mReceiverPhone)) {

            BaseUtilsToast.showShort("请输入合法的手机号");

            return false;

        }

        return true;

    }

    private boolean verifyInputContentForBuy(String mThingsName, String mShipperAddress, String mShipperDoor,
                                             String mReceiverName, String mReceiverPhone, String mReceiverAddress, String mReceiverDoor) {

        if (TextUtils.isEmpty(mThingsName) || TextUtils.isEmpty(mShipperAddress) || TextUtils.isEmpty(mShipperDoor) ||
                TextUtils.isEmpty(mReceiverName) || TextUtils.isEmpty(mReceiverPhone) || TextUtils.isEmpty(mReceiverAddress) ||
                TextUtils.isEmpty(mReceiverDoor)) {

            BaseUtilsToast.showShort("内容都不能为空");

            return false;

        }

        // Only the receiver phone is checked, since buy mode has no shipper phone.
        if (!BaseUtilsRegex.isMobileExact(mReceiverPhone)) {

            BaseUtilsToast.showShort("请输入合法的手机号");

            return false;

        }

        return true;

    }

    @OnClick(R.id.song_shipper_address_for_map_btn)
    public void gotoShipperAddressForMap() {

        // The picker's answer arrives in onActivityResult under this request code and is accepted
        // only with result code 2.
        BaseUtilsActivity.startActivityForResult(this, LocationSelectActivity.class, RequestCode.Activity_Song_ShipperAddress);

    }

    @OnClick(R.id.song_receiver_address_for_map_btn)
    public void gotoReceiverAddressForMap() {

        BaseUtilsActivity.startActivityForResult(this, LocationSelectActivity.class, RequestCode.Activity_Song_ReceiverAddress);

    }

    @OnClick(R.id.song_shipper_address_common_btn)
    public void shipperAddressCommon() {

        // Must be set before the common-location screen opens, so that its RxBus reply lands on
        // the right side.
        addressFlag = 0;
        BaseUtilsActivity.startActivity(CommonLocationActivity.class);
    }

    @OnClick(R.id.song_receiver_address_common_btn)
    public void receiverAddressCommon() {

        addressFlag = 1;
        BaseUtilsActivity.startActivity(CommonLocationActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 获取发货地址经纬 、 详细地址信息
        if (requestCode == RequestCode.Activity_Song_ShipperAddress && resultCode == 2) {

            // A missing extra defaults to 0, which becomes the string "0.0". data is read without
            // a null check, so this relies on the picker always returning an intent with result
            // code 2.
            shipperLatitude = data.getDoubleExtra("latitude", 0) + "";
            shipperLongitude = data.getDoubleExtra("longitude", 0) + "";
            String address = data.getStringExtra("address");

            BaseUtilsLog.i("详细地址：" + address + "\n经度：" + shipperLongitude + "\n纬度：" + shipperLatitude);

            shipperAddress.setText(address);

            getShipperAddress = true;

        }

        // 获取收货地址经纬 、 详细地址信息
        if (requestCode == RequestCode.Activity_Song_ReceiverAddress && resultCode == 2) {

            receiverLatitude = data.getDoubleExtra("latitude", 0) + "";
            receiverLongitude = data.getDoubleExtra("longitude", 0) + "";
            String address = data.getStringExtra("address");

            BaseUtilsLog.i("详细地址：" + address + "\n经度：" + receiverLongitude + "\n纬度：" + receiverLatitude);

            receiverAddress.setText(address);

            getReceiverAddress = true;

        }

        // Runs for every result, including cancelled picks. getOrderPrice still sends nothing
        // until both sides are set, and then uses the same fixed weight string as
        // getCommonAddress.
        getOrderPrice("99999999");

    }

    // 获取价格以及距离
    private void getOrderPrice(String weight) {

        if (getShipperAddress && getReceiverAddress) {

            // Argument order is shipper longitude, shipper latitude, receiver longitude, receiver
            // latitude, then weight, then mode as text.
            mPresenter.getOrderPrice(shipperLongitude, shipperLatitude, receiverLongitude, receiverLatitude, weight, flag + "");

        }

    }

    @Override
    public void onOrderPriceResult(OrderPrice orderPrice) {

        BaseUtilsLog.iTag(TAG, orderPrice.toString());

        // The price is wrapped between a currency sign and a unit. For example, if getPrice
        // returns 12.5, the view shows "￥12.5元".
        price.setText("￥" + orderPrice.getPrice() + "元");
        distance.setText(orderPrice.getDistance());

    }

    @Override
    public void onSongResult(Order order) {

        // Assigned before the pay screen starts so that goOrderPayActivity can return it when that
        // screen subscribes.
        SongActivity.this.order = order;

        BaseUtilsLog.iTag(TAG, order.toString());

        BaseUtilsToast.showShort("下单成功");

        BaseUtilsActivity.startActivity(OrderPayActivity.class);

    }

    @Override
    public void onBuyResult(Order order) {

        // Same hand-off as onSongResult: store the order first, then open the pay screen that
        // pulls it through the producer.
        SongActivity.this.order = order;

        BaseUtilsLog.iTag(TAG, order.toString());

        BaseUtilsToast.showShort("下单成功");

        BaseUtilsActivity.startActivity(OrderPayActivity.class);

    }

    @Override
    public void onGetResult(Order order) {

        // Same sequence for take orders: the stored order must be set before OrderPayActivity
        // starts and registers on RxBus.
        SongActivity.this.order = order;

        BaseUtilsLog.iTag(TAG, order.toString());

        BaseUtilsToast.showShort("下单成功");

        BaseUtilsActivity.startActivity(OrderPayActivity.class);

    }

}
