/*
 * GridView that asks to be as tall as all its rows instead of a bounded height.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义grideview
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits; under AT_MOST, GridView sums its rows up to that limit, which gives the full
     * content height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使用自定义的值来进行测量
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
