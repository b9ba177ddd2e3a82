/*
 * Verify button that uses the white color pair for its idle and countdown text.
 */
package com.qh.fw.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import base.libaray.R;

/**
 * 白色文字的获取验证码按钮（深色背景上用）
 */

public class WhiteVerifyButton extends VerifyButton {

    /**
     * Two-argument constructor, which is the one layout inflation calls.
     */
    public WhiteVerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.color.verify_btn_white_normal, R.color.verify_btn_white_counting);
    }
}
