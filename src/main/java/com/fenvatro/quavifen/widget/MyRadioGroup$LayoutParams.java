/*
 * Layout parameters for MyRadioGroup children that behave like LinearLayout parameters, except
 * that a missing width or height attribute defaults to WRAP_CONTENT.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyRadioGroup$LayoutParams extends LinearLayout.LayoutParams {

    public MyRadioGroup$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Used when a child is added without parameters: it wraps content in both dimensions.
     */
    public MyRadioGroup$LayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
    /**
     * Runs while parameters are read from XML, so children may omit layout_width or layout_height;
     * each absent dimension becomes WRAP_CONTENT.
     */
    protected void setBaseAttributes(
            TypedArray a, int widthAttr, int heightAttr) {
        if (a.hasValue(widthAttr)) {
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = WRAP_CONTENT;
        }
        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = WRAP_CONTENT;
        }
    }
}
