/*
 * Shows one list of the user's coupons, either the usable or the unusable ones, chosen by the
 * "flag" argument. When the view is created it reads the flag, creates the presenter, requests the
 * coupons and then sets up the list. The presenter answers through onGetCouponResult, which hands
 * the matching half of the result to the adapter. When the screen is opened for payment on the
 * usable tab, tapping a coupon posts it on the RxBus and closes the activity.
 */
package com.quavavia.city.running.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.ui.adapter.BaseRecyclerViewAdapter;
import com.qh.fw.base.ui.fragment.BaseMVPFragment;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Coupon;
import com.quavavia.city.running.data.protocol.CouponAll;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.CouponPresenter;
import com.quavavia.city.running.presenter.view.CouponView;
import com.quavavia.city.running.ui.adapter.CouPonAdapter;
import com.quavavia.city.running.utils.AppSPUtils;

public class CouponAllFragment extends BaseMVPFragment<CouponPresenter> implements CouponView {
    public static final String TAG = CouponAllFragment.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.coupon_all_xrv)
    public XRecyclerView xRecyclerView;

    private CouPonAdapter adapter;

    /**
     * 0 shows the usable coupons and allows picking one for payment, and 1 shows the unusable
     * ones. Any other value leaves the list empty, because onGetCouponResult sets no data for it.
     */
    private int flag = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_coupon_all, container, false);
        // The unbinder is kept so that onDestroyView can clear the bound xRecyclerView field.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with an arguments bundle. If that bundle has no "flag" key,
        // getInt returns 0 and the usable tab is shown.
        flag = getArguments().getInt("flag");
        BaseUtilsLog.iTag(TAG, "---position = " + flag);

        initPresenter();

        // Asks for all of the user's coupons using the stored token and two empty strings. The
        // answer arrives through onGetCouponResult.
        mPresenter.getUserCoupon(AppSPUtils.getToken(), "", "");

        initView();


    }

    private void initPresenter() {
        mPresenter = new CouponPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouPonAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        // The coupons are requested only once, so neither load-more nor pull-to-refresh is
        // offered.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);

        // 支付时（OrderPayActivity 带来 "oldOrderPrice"）选一张可用的优惠券，交给支付页并关闭
        if (flag == 0 && getActivity().getIntent().hasExtra("oldOrderPrice")) {
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Coupon>() {
                @Override
                public void onItemClick(Coupon item, int position) {
                    // The chosen Coupon goes to whoever subscribes to COUPON_ORDER_PAY. Finishing
                    // right after posting closes the picker as soon as a choice is made.
                    RxBus.get().post(RxBusAction.COUPON_ORDER_PAY, item);
                    getActivity().finish();
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean useRxBus() {

        // Returns false because this fragment only posts to the bus and declares no subscriber
        // methods of its own.
        return false;
    }

    @Override
    public void onGetCouponResult(CouponAll result) {
        BaseUtilsLog.iTag(TAG, result.toString());

        // The same CouponAll result carries both lists. Flag 0 takes getCan_use and flag 1 takes
        // getCan_not_use.
        if (flag == 0) {
            adapter.setData(result.getCan_use());
        } else if (flag == 1) {
            adapter.setData(result.getCan_not_use());
        }

    }
}
