/*
 * Text button used to request a verification code. requestSendVerifyNumber calls the listener,
 * switches to the counting color and counts down once per second. The timer's onFinish restores
 * the default text and color and clears counting, and subclasses only supply the two color
 * resources.
 */
package com.qh.fw.base.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：请求发送后倒计时 60 秒，倒计时中不能再次请求
 * WhiteVerifyButton 和 BlackVerifyButton 只是颜色不同
 */

public abstract class VerifyButton extends TextView {

    private static final String DEFAULT_TEXT = "获取验证码";
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private final int normalColor;
    private final int countingColor;

    private OnVerifyBtnClick mOnVerifyBtnClick;
    /**
     * True from a request until onFinish; while true, requests do nothing.
     */
    private boolean counting = false;

    private final CountDownTimer timer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 向上取整，避免一开始就显示 59s
            setText((millisUntilFinished + 999) / 1000 + "s");
        }

        @Override
        public void onFinish() {
            counting = false;
            setText(DEFAULT_TEXT);
            setTextColor(normalColor);
        }
    };

    /**
     * Package-private, so only subclasses in this package can call it; both colors are resolved
     * once here.
     */
    VerifyButton(Context context, AttributeSet attrs, int normalColorRes, int countingColorRes) {
        super(context, attrs);
        normalColor = ContextCompat.getColor(context, normalColorRes);
        countingColor = ContextCompat.getColor(context, countingColorRes);
        setTextColor(normalColor);
        // Text set in the layout is kept; only empty text gets the default.
        if (TextUtils.isEmpty(getText())) {
            setText(DEFAULT_TEXT);
        }
    }

    public void setOnVerifyBtnClick(OnVerifyBtnClick onVerifyBtnClick) {
        this.mOnVerifyBtnClick = onVerifyBtnClick;
    }

    /**
     * 请求发送验证码：回调 onClick 并开始倒计时；倒计时中什么也不做
     */
    public void requestSendVerifyNumber() {
        if (counting) {
            return;
        }
        // Set before the callback, so a repeat call made from inside onClick already returns
        // early.
        counting = true;
        if (mOnVerifyBtnClick != null) {
            mOnVerifyBtnClick.onClick();
        }
        setTextColor(countingColor);
        // Shows "60s" at once, before the first tick arrives.
        setText(COUNT_DOWN_MILLIS / 1000 + "s");
        timer.start();
    }

    public interface OnVerifyBtnClick {
        void onClick();
    }
}
