/*
 * Feeds the five order tabs (all, awaiting payment, awaiting acceptance, in progress, completed)
 * to a ViewPager. Each page gets a new OrderFragment whose flag argument equals the page position,
 * 0 to 4.
 */
package com.quavavia.city.running.ui.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.ui.fragment.OrderFragment;

public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] title = {"全部", "待付款", "待接单", "进行中", "已完成"};
    public static final String TAG = OrderViewPagerAdapter.class.getSimpleName();
    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseUtilsLog.i(TAG,"position = "+position);
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // The flag is the raw position, so the title order and the flag values must stay in step.
        bundle.putInt("flag",position);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Valid positions are 0 to 4; getCount keeps the ViewPager within them.
        return title[position];
    }

    @Override
    public int getCount() {
        return title.length;
    }
}
