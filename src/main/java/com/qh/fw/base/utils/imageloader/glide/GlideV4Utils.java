/*
 * Static wrappers over Glide 4: each call ties the request to the given context's lifecycle and
 * loads the url into the ImageView. Some add placeholder and error drawables, or a circle crop.
 */
package com.qh.fw.base.utils.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 4 图片加载
 */

public class GlideV4Utils {

    /**
     * 默认加载
     */
    public static void load(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }

    /**
     * 预加载到缓存，不显示；之后用同一地址 load 时直接从缓存取
     */
    public static void preload(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url).preload();
    }

    /**
     * 带加载中和出错图片的加载
     */
    public static void load(Context mContext, String url, ImageView imageView, int placeholder, int error) {
        // placeholder is shown while the image loads and error if loading fails; both are drawable
        // resource ids.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * 圆形图片加载
     */
    public static void loadCircleCrop(Context mContext, String url, ImageView imageView, int placeholder, int error) {
        // Starts from a circle-crop transform, so the image is cut to a circle before it is
        // displayed.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder)
                .error(error);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
}
