/*
 * Shows a centered, lightly dimmed dialog that plays a frame animation. create builds the dialog
 * and takes the animation from the loading image's background. showLoading pairs showing the
 * dialog with starting the animation, and hideLoading pairs dismissing it with stopping the
 * animation.
 */
package com.qh.fw.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;

import base.libaray.R;

public class ProgressLoading extends Dialog {

    private AnimationDrawable animDrawable;

    public ProgressLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ProgressLoading create(Context context) {
        ProgressLoading dialog = new ProgressLoading(context, R.style.LightProgressDialog);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(true);// 按返回键是否取消
        dialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
        dialog.getWindow().setGravity(Gravity.CENTER);// 居中
        dialog.getWindow().getAttributes().dimAmount = 0.2f;// 背景遮罩透明度

        ImageView ivLoad = dialog.findViewById(R.id.iv_loading);
        // The cast expects iv_loading in progress_dialog to have an AnimationDrawable background;
        // the drawable is kept so showLoading and hideLoading can start and stop it.
        dialog.animDrawable = (AnimationDrawable) ivLoad.getBackground();// 获得动画背景
        return dialog;

    }

    /*
     * 显示Dialog
     */
    public void showLoading() {
        super.show();// 显示
        animDrawable.start(); // 动画启动
    }

    /*
     * 隐藏Dialog
     */
    public void hideLoading() {
        super.dismiss();// 隐藏
        animDrawable.stop();// 动画停止
    }
}
