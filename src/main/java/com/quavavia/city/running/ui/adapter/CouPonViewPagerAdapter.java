/*
 * Feeds the two coupon tabs, unused and expired, to a ViewPager. Each page gets a fresh
 * CouponAllFragment whose flag argument is 0 on the first page and 1 on the second, and the title
 * array gives both the tab titles and the page count.
 */
package com.quavavia.city.running.ui.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.ui.fragment.CouponAllFragment;

public class CouPonViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] title = {"未使用", "已失效"};
    public static final String TAG = CouPonViewPagerAdapter.class.getSimpleName();

    public CouPonViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseUtilsLog.iTag(TAG,"position = "+position);
        CouponAllFragment couponAllFragment = new CouponAllFragment();
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putInt("flag", 0);
        } else {
            bundle.putInt("flag", 1);
        }
        // Passing the flag in the arguments lets the fragment still read it after the system
        // recreates it.
        couponAllFragment.setArguments(bundle);
        return couponAllFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        return title[position];
    }

    @Override
    public int getCount() {
        return title.length;
    }
}
