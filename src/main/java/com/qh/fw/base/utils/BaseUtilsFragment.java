package com.qh.fw.base.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

/**
 * @Title: BaseUtilsFragment
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsFragment {
    /**
     * 为 Fragment 添加另一个 Fragment
     *
     * @param fm
     * @param add
     * @param containerId
     */
    public static void add(@NonNull final FragmentManager fm, @NonNull final android.support.v4.app.Fragment add,
                            @IdRes final int containerId) {
        // The fragment is added into the view with id containerId, which must exist in the layout
        // that fm manages.
        FragmentUtils.add(fm, add, containerId);
    }

    /**
     * 显示 Fragment
     * @param show
     */
    public static void show(@NonNull final android.support.v4.app.Fragment show) {
        FragmentUtils.show(show);
    }

    /**
     * 隐藏 Fragment
     * @param hide
     */
    public static void hide(@NonNull final android.support.v4.app.Fragment hide) {
        FragmentUtils.hide(hide);
    }

    /**
     * 移除所有 Fragment
     * @param fm
     */
    public static void removeAll(@NonNull final FragmentManager fm) {
        // Removes every fragment that fm holds, not only the ones added here.
        FragmentUtils.removeAll(fm);
    }

}
