/*
 * Verify button that uses the black color pair for its idle and countdown text.
 */
package com.qh.fw.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import base.libaray.R;

/**
 * 深色文字的获取验证码按钮（浅色背景上用）
 */

public class BlackVerifyButton extends VerifyButton {

    public BlackVerifyButton(Context context, AttributeSet attrs) {
        // Two-argument constructor, which is the one layout inflation calls.
        super(context, attrs, R.color.verify_btn_black_normal, R.color.verify_btn_black_counting);
    }
}
