/*
 * Builds a RecyclerView item divider whose look comes from a drawable resource.
 */
package com.qh.fw.base.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 分割线
 */

public class BaseUtilsDivider {

    /**
     * 获取分割线
     * @param context 上下文
     * @param divider 图标
     * @return 分割线
     */
    public static DividerItemDecoration getDividerItemDecoration(Context context, int divider) {
        // VERTICAL orientation draws separators between stacked rows of a vertically scrolling
        // list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // divider is a drawable resource id, resolved against the given context.
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, divider));
        return itemDecoration;
    }
}
