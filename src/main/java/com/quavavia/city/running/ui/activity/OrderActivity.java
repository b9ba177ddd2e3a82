package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.quavavia.city.running.R;
import com.quavavia.city.running.ui.adapter.OrderViewPagerAdapter;

/**
 * 我的订单：五个状态标签页，每页一个 OrderFragment
 */
public class OrderActivity extends BaseMVPActivity {

    @BindView(R.id.order_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.order_view_pager)
    ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewPager.setAdapter(new OrderViewPagerAdapter(getSupportFragmentManager()));
        // 标签标题取自 OrderViewPagerAdapter.getPageTitle
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }
}
