/*
 * Reads the DashboardView styleable attributes once, at construction, and holds them for
 * DashboardView.loadAttributes to copy. Each value is read by its index in
 * R.styleable.DashboardView, with a default for the case where the layout does not set it.
 */
package com.miletix.filesgo.wifi.dashboardview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import clean.DisplayUtils;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;

public class DashboardViewAttr {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Overwritten in the constructor by getString, which returns null when the attribute is
     * absent; the view checks it with TextUtils.isEmpty.
     */
    private String text = "";
    // 文字大小
    private int textSize;
    // 进度条宽度
    private int progressStroke;

    private String unit;
    // 文字颜色
    private int textColor;
    private int centerColor;
    // 起始颜色
    private int startColor;
    // 结束颜色
    private int endColor;
    // 起始点
    private float startNum;
    private float maxNum;
    private int arcPadding;
    // 进度弧颜色
    private int progressColor;
    // 比例线下面标签的内容
    private CharSequence[] scaleLabels;
    private int scaleTextColor;
    private float scaleTextSize;
    // 刻度颜色
    private int tickColor;

    public DashboardViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashboardView, defStyleAttr, 0);
        // The default 48 is in pixels, not scaled by density.
        textSize = ta.getDimensionPixelSize(0, 48);
        text = ta.getString(1);

        // getDimension returns pixels as a float; the cast truncates the fraction, and the default
        // is 24 px.
        progressStroke = (int) ta.getDimension(8,24.0f);
        unit = ta.getString(15);
        textColor = ta.getColor(11,context.getResources().getColor(R.color.series_not_end));

        // A default of 0 means not set: the view then skips the center circle, and with start or
        // end color 0 it skips the gradient.
        centerColor = ta.getColor(2,0);

        startColor = ta.getColor(10,0);

        endColor = ta.getColor(4,0);
        startNum = ta.getInt(9,0);
        maxNum = ta.getInt(5,120);
        // Read as a plain integer of dp and converted here; the default 0 makes the view use
        // progressStroke + 10 instead.
        arcPadding = DisplayUtils.dpToPx(context, ta.getInt(6,0));

        progressColor = ta.getColor(7,context.getResources().getColor(R.color.skyblue));
        // Null when the attribute is absent; the view then replaces it with an empty array and
        // uses 36 ticks.
        scaleLabels = ta.getTextArray(12);
        scaleTextColor = ta.getColor(13,context.getResources().getColor(android.R.color.black));
        scaleTextSize = ta.getDimension(14,10.0f);
        tickColor = ta.getColor(3,context.getResources().getColor(R.color.outsideBlue));
        // The TypedArray may not be used after recycle, so every read must come before this line.
        ta.recycle();
    }

    public int getTickColor() {
        return tickColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getArcPadding() {
        return arcPadding;
    }

    public float getStartNum() {
        return startNum;
    }

    public float getMaxNum() {
        return maxNum;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getCenterColor() {
        return this.centerColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }

    public int getProgressStroke() {
        return progressStroke;
    }

    public String getUnit() {
        return unit;
    }

    public int getTextColor() {
        return textColor;
    }

    public CharSequence[] getScaleLabels(){
        return this.scaleLabels;
    }

    public float getScaleTextSize(){
        return this.scaleTextSize;
    }

    public int getScaleTextColor(){
        return this.scaleTextColor;
    }
}
