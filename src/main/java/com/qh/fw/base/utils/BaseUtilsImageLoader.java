package com.qh.fw.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.qh.fw.base.utils.imageloader.glide.GlideV4Utils;

/**
 * 图片加载
 */

public class BaseUtilsImageLoader {
    /**
     *默认加载
     * @param mContext 上下文
     * @param url 图片地址
     * @param imageView
     */
    public static void load(Context mContext, String url,
                            ImageView imageView) {
        // All loading goes through GlideV4Utils, so the Glide settings live there.
        GlideV4Utils.load(mContext,url,imageView);
    }
    /**
     * Has the same arguments as load but calls the preload path in GlideV4Utils.
     */
    public static void preload(Context mContext, String url,
                               ImageView imageView) {
        GlideV4Utils.preload(mContext,url,imageView);
    }

    /**
     * 可设置默认图片
     * @param mContext 上下文
     * @param url 图片地址
     * @param imageView
     * @param placeholder 预加载图片
     * @param error 出错图片
     */
    public static void load(Context mContext, String url,
                            ImageView imageView,int placeholder, int error) {
        // placeholder and error are drawable resource ids, shown while loading and on failure.
        GlideV4Utils.load(mContext,url,imageView,placeholder,error);
    }
    /**
     * 圆形图片加载
     * @param mContext 上下文
     * @param url 图片地址
     * @param imageView
     */
    public static void loadCircleCrop(Context mContext, String url,
                                      ImageView imageView,int placeholder, int error) {
        // Crops the image to a circle and uses the same placeholder and error ids as the load
        // above.
        GlideV4Utils.loadCircleCrop(mContext,url,imageView,placeholder,error);
    }
}
