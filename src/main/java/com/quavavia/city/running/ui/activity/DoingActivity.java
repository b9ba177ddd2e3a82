/*
 * Collects a contact name, a phone number and a task note, checks them locally, and sends them to
 * the presenter as an order. When the presenter reports the created order through onDoingResult,
 * the order is stored in a field and then OrderPayActivity is started. goOrderPayActivity returns
 * whatever is stored there, which is null before the first successful order.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Tag;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.DoingPresenter;
import com.quavavia.city.running.presenter.view.DoingView;
import com.quavavia.city.running.utils.AppSPUtils;

/**
 * 帮我办：联系人、电话和要办的事，下单后去支付
 */
public class DoingActivity extends BaseMVPActivity<DoingPresenter> implements DoingView {

    private static final String TAG = DoingActivity.class.getSimpleName();

    @BindView(R.id.doing_name_et)
    EditText name;

    @BindView(R.id.doing_phone_et)
    EditText phone;

    @BindView(R.id.doing_note_et)
    EditText note;

    /**
     * Null until the first successful order. Each later order overwrites it, so the producer hands
     * out the most recent one.
     */
    private Order order;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doing);
        ButterKnife.bind(this);

        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new DoingPresenter();
        mPresenter.setmView(this);
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    /**
     * Like SongActivity's producer: OrderPayActivity gets the order when it registers. The two
     * screens are never open together, so the tag has one producer at a time.
     */
    @Produce(
            tags = {@Tag(RxBusAction.SONG_ORDER_PAY)}
    )
    public Order goOrderPayActivity() {
        return order;
    }

    @OnClick(R.id.doing_order_tv)
    public void order() {

        String mName = name.getText().toString();
        String mPhone = phone.getText().toString();
        String mNote = note.getText().toString();

        // All three fields are required. Text made only of spaces counts as non-empty for
        // TextUtils.isEmpty and passes this check.
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mNote)) {
            BaseUtilsToast.showShort("内容都不能为空");
            return;
        }

        // This runs after the emptiness check, so an empty phone gets the generic message and not
        // this one.
        if (!BaseUtilsRegex.isMobileExact(mPhone)) {
            BaseUtilsToast.showShort("请输入合法的手机号");
            return;
        }

        mPresenter.doing(AppSPUtils.getToken(), "1", mName, mPhone, mNote);

    }

    @Override
    public void onDoingResult(Order order) {

        // Kept before OrderPayActivity starts, so the producer hands it out when that screen
        // registers.
        DoingActivity.this.order = order;

        BaseUtilsLog.iTag(TAG, order.toString());

        BaseUtilsToast.showShort("下单成功");

        BaseUtilsActivity.startActivity(OrderPayActivity.class);

    }
}
