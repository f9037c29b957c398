/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. It registers itself as its own focus and
 * text listener. Both callbacks go through setClearIconVisible, which swaps only the right
 * compound drawable.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenvatro.quavifen.R;

/**
 * 带有可清除的EditText
 *
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Either the right drawable given in XML or the close_search fallback; kept while hidden so it
     * can be put back.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.close_search);
        }
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws each drawable at its existing bounds.
        clearIcon.setBounds(0, 0, clearIcon
                .getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Starts hidden; focus and text changes decide later.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     *            如果要是这个ClearEditText显示 则true
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Left, top and bottom drawables are read back and passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     *
     * @param hasFocus
     *            改EditText是否有焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 在ClearEditText输入字符的时候判断是否显示清除按钮
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Needs focus as well as text, matching onFocusChange; clearing through setText("") also
        // arrives here and hides the icon.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * 根据触摸的位置，再进行相应的处理，当用户松开手指的时候清空里面的字符
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked only while the icon is showing, so a tap on that spot does nothing when it is
        // hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the icon's width just inside the right padding, e.g. width 600,
                // padding 20 and icon 40 give 540 < x < 580; the y position is not checked.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // EditText still gets the event, so its usual touch handling runs after the clear.
        return super.onTouchEvent(event);
    }

}
