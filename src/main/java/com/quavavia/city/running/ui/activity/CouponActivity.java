/*
 * Hosts the coupon screen as pages of a ViewPager supplied by CouPonViewPagerAdapter, with a
 * TabLayout that shows those pages as tabs. There is no presenter here; the pages are fragments
 * managed through the support fragment manager.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.quavavia.city.running.R;
import com.quavavia.city.running.ui.adapter.CouPonViewPagerAdapter;

/**
 * 我的优惠券：未使用 / 已失效两个标签；从支付页打开（带 "oldOrderPrice"）时可选一张可用的
 */
public class CouponActivity extends BaseMVPActivity {

    @BindView(R.id.coupon_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.coupon_view_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The adapter has to be set before setupWithViewPager, because the TabLayout builds its
        // tabs from the pager's adapter at that call.
        viewPager.setAdapter(new CouPonViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }
}
