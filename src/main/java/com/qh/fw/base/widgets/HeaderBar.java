/*
 * Builds a title bar from XML attributes: the constructor reads back-button and right-text
 * visibility, title text, size and color, and background from the HeaderBar styleable, then
 * inflates a fixed layout and applies those values to its child views. Tapping the back icon
 * finishes the hosting Activity unless setActivityFinish(false) was called. Callers reach the
 * child views through the getters to change them later.
 */
package com.qh.fw.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.libaray.R;

public class HeaderBar extends FrameLayout {
    Context ctx;
    Boolean isShowBack = true;
    Boolean isShowRight = false;
    String titleText = null;
    String rightText = null;
    RelativeLayout header_bar_bg;
    TextView mTitleTv;
    TextView mRightTv;
    ImageView back;
    int titleTextSize;
    int titleTextColor;
    int backgroundColor;

    /**
     * Read when the back icon is clicked, not when it is inflated, so setActivityFinish can change
     * the back behaviour after the bar is built.
     */
    private boolean activityFinish = true;

    public HeaderBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        isShowBack = typeArray.getBoolean(R.styleable.HeaderBar_isShowBack, true);
        isShowRight = typeArray.getBoolean(R.styleable.HeaderBar_isShowRight, false);
        titleText = typeArray.getString(R.styleable.HeaderBar_titleText);
        // Read as an integer and passed to setTextSize, which treats it as scaled pixels, so the
        // default 16 gives 16sp.
        titleTextSize = typeArray.getInteger(R.styleable.HeaderBar_titleTextSize, 16);
        titleTextColor = typeArray.getColor(R.styleable.HeaderBar_titleTextColor, getResources().getColor(R.color.text_333));
        backgroundColor = typeArray.getColor(R.styleable.HeaderBar_backgroundColor, getResources().getColor(R.color.white));
        rightText = typeArray.getString(R.styleable.HeaderBar_rightText);
        // Every attribute is copied into a field before recycling, and initView runs only after
        // that because it reads those fields.
        typeArray.recycle();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to the bar, so the returned view is the bar
        // itself and the lookups search its children.
        View view = View.inflate(ctx, R.layout.layout_header_bar, this);
        header_bar_bg = view.findViewById(R.id.header_bar_bg);
        header_bar_bg.setBackgroundColor(backgroundColor);
        back = view.findViewById(R.id.mLeftIv);
        back.setVisibility(isShowBack ? VISIBLE : GONE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the bar was created with a context that is not an Activity, tapping back does
                // nothing.
                if (ctx instanceof Activity) {
                    if (activityFinish) {
                        ((Activity) ctx).finish();
                    }
                }
            }
        });
        mTitleTv = view.findViewById(R.id.mTitleTv);
        mTitleTv.setText(titleText);
        mTitleTv.setTextColor(titleTextColor);
        mTitleTv.setTextSize(titleTextSize);
        mRightTv = view.findViewById(R.id.mRightTv);
        mRightTv.setText(rightText);
        mRightTv.setVisibility(isShowRight? VISIBLE : GONE);
    }

    public TextView getRightText() {
        return mRightTv;
    }

    public TextView getTitle() {
        return mTitleTv;
    }

    public ImageView getBack() {
        return back;
    }

    public void setActivityFinish(boolean activityFinish) {
        this.activityFinish = activityFinish;
    }
}
