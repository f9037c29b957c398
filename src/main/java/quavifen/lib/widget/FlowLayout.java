/*
 * Flow layout that places children left to right and starts a new row when the next child, margins
 * included, would overflow the width inside the padding. onMeasure runs this wrapping to size the
 * view as the widest row by the sum of row heights, unless a dimension is EXACTLY. onLayout
 * repeats it on the measured sizes, records each row's views and height in lines and lineHeights,
 * and then places the rows top to bottom, each child aligned to its row's top. Children need
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    /**
     * Both lists are rebuilt on every onLayout; lineHeights entry i is the height of row i in
     * lines, margins included.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts below hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //宽度
        int lineWidth = 0;
        //高度
        int lineHeight = 0;

        // Widest row and total row height found so far, not counting this view's padding.
        int width1 = 0;
        int height1 = 0;

        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            // measureChild subtracts this view's padding but not the child's margins, which are
            // added to the child's size just below.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            //child实际的宽高
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // On overflow the current row is closed and this child starts a new one. E.g. inner
            // width 300, row at 250, child 80: 330 > 300, so the child opens row two with width
            // 80.
            if (lineWidth + childWidth > width - this.getPaddingLeft() - this.getPaddingRight()) {
                width1 = Math.max(width1, lineWidth);
                height1 += lineHeight;
                //reset data
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last row is never closed by an overflow, so it is counted here; with no children
            // both totals stay 0.
            if (i == count - 1) {
                width1 = Math.max(lineWidth, width1);
                height1 += lineHeight;
            }
        }
        // An EXACTLY spec keeps the given size; any other mode uses the wrapped size plus padding,
        // even when that passes an AT_MOST limit.
        this.setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? width : width1 + this.getPaddingLeft() + this.getPaddingRight(), (modeHeight == MeasureSpec.EXACTLY ? height : height1 + this.getPaddingTop() + this.getPaddingBottom()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();

        int width = this.getWidth();
        //宽度
        int lineWidth = 0;
        //高度
        int lineHeight = 0;

        List<View> views = new ArrayList<>();
        int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //child实际的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // This is the same overflow test as onMeasure, so rows break at the same children as
            // long as the width matches the measured spec.
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width - this.getPaddingLeft() - this.getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(views);

                //reset data
                lineWidth = 0;
                // The new row starts with this child's height; lineWidth restarts at 0, and the
                // child's width is added just below.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                views = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            views.add(child);
        }

        // The last row is never closed inside the loop, so it is stored here; with no children
        // this adds one empty row of height 0.
        lineHeights.add(lineHeight);
        lines.add(views);

        //遍历元素去布局
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            views = lines.get(i);
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < views.size(); j++) {
                View child = views.get(j);
                // GONE children are skipped when placing and do not move left on.
                if (child.getVisibility() == View.GONE
                        ) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int leftChild = left + lp.leftMargin;
                int topChild = top + lp.topMargin;
                int rightChild = leftChild + child.getMeasuredWidth();
                int bottomChild = topChild + child.getMeasuredHeight();
                // Each child sits inside its margins, top-aligned in its row, and the next row
                // starts below this row's tallest slot.
                child.layout(leftChild, topChild, rightChild, bottomChild);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }
}
