/*
 * Vertical picker wheel that draws nearby adapter items as one multi-line StaticLayout and moves
 * it by a pixel offset. Touches go to a GestureDetector with a WheelGestureListener, and scroll
 * messages go to a WheelScrollHandler. doScroll adds pixel deltas to scrollOffset, and each time
 * the offset passes a whole item height it moves currentItem and notifies the change listeners.
 * When a touch ends without the detector handling it, settleScroll starts a Scroller run toward an
 * item boundary and queues the justify message. Layouts are built lazily from onMeasure or onDraw,
 * and clearLayouts drops them whenever the item or adapter changes, which also zeroes the offset.
 */
package com.fenvatro.quavifen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.WheelAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Wheel view that lets the user pick an item by scrolling.
 *
 */
public class WheelView extends View {

	// draw shadows on top and bottom of the wheel view
    private static final int[] GRADIENT_COLORS = new int[] {
        0xffffffff, 0xe2e2e2, 0xe2e2e2};
    // wheel adapter
    WheelAdapter adapter =null;
    // current value
    int currentItem = 0;

    // width of the items
    private int itemsWidth = 0;
    // width of label for the items
    private int labelWidth = 0;

    // cyclic: wraps around from the last item to the first
    boolean cyclic = false;

    
    /**
     * Number of rows shown; it sets the range of the items text, the desired height and the height
     * of the shadows.
     */
    private int visibleItems = 5;

    /**
     * Cached line pitch of itemsLayout. It is 0 until getItemHeight can read it from a layout with
     * more than two lines, and clearLayouts does not reset it.
     */
    private int itemHeight = 0;

    // text paints
    private TextPaint itemPaint;
    private TextPaint centerPaint;

    // layouts for the items, the label and the current item
    private StaticLayout itemsLayout;
    private StaticLayout labelLayout;
    private StaticLayout currentLayout;

    // text label
    private String label;

    // convenient object for drawing current item rectangle
    private Drawable centerDrawable;

    // shadows which go on top and bottom of the view
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    // flag which indicates whether this view is scrolling
    boolean scrolling;
    // offset of the scrolled text
    int scrollOffset;
    
    // gesture detector
    private GestureDetector gestureDetector;

    // gesture detection listener
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);

    // notification listeners
    private List<OnIndexChangedListener> changeListeners = new LinkedList<OnIndexChangedListener>();
    List<Object> scrollListeners = new LinkedList<Object>();
    
    /**
     * Handler message codes: scheduleScroll sends 0 and settleScroll sends 1, and
     * cancelScrollMessages removes both.
     */
    private final int messageScroll = 0;
    private final int messageJustify = 1;

    Handler handler = new WheelScrollHandler(this);

    // Scrolling
    Scroller scroller;
    int scrollStartOffset;

    public WheelView(Context context) {
        super(context);
        init(context);
    }
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    // Initializes class data
    @SuppressLint("NewApi")
	private void init(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press disabled, a finger held still is not reported as a long press partway
        // through a drag.
        gestureDetector.setIsLongpressEnabled(false);
        // Animates the final move onto an item; settleScroll starts it.
        scroller = new Scroller(context);
    }
    // Sets the adapter
    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Dropping the layouts makes the next draw rebuild them from the new adapter; this also
        // resets scrollOffset to 0.
        clearLayouts();
        invalidate();
    }
    // Adds wheel changing listener
    public final void addChangeListener(OnIndexChangedListener changelistener) {
        changeListeners.add(changelistener);
    }
    // Gets current value
    public final int getCurrentItem() {
        return currentItem;
    }
    /**
     * Normalises and applies a new index. With no adapter or no items nothing happens.
     * Out-of-range values are dropped unless the wheel is cyclic, in which case they wrap: with 5
     * items, -2 becomes 3 and 7 becomes 2. Listeners are notified only when the index actually
     * changes.
     */
    private void updateCurrentItem(int i) {
        // Check index bounds
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        if (i < 0 || i >= adapter.getItemsCount()) {
            if (cyclic) {
                while (i < 0) {
                    i += adapter.getItemsCount();
                }
                i %= adapter.getItemsCount();
            } else {
                return;
            }
        }
        if (i != currentItem) {
            // Send notification
            clearLayouts();
            // clearLayouts has already zeroed scrollOffset at this point, which is why doScroll
            // saves the offset before calling here.
            currentItem = i;
            int j = currentItem;
            Iterator<OnIndexChangedListener> indexIterator = changeListeners.iterator();
            while (indexIterator.hasNext()) {
                OnIndexChangedListener listener = indexIterator
                        .next();
                listener.onIndexChanged(j);
            }
            invalidate();
        }
    }
    // Builds text depending on current value; the current item is only included if highlight is set
    private String buildItemsText(boolean highlight) {
    	StringBuilder itemsBuilder = new StringBuilder();
        // Extra rows on each side: with 5 visible items padding is 3, so seven lines run from
        // currentItem - 3 to currentItem + 3, with no newline after the last.
        int padding = visibleItems / 2 + 1;
        for (int i = currentItem - padding; i <= currentItem + padding; i++) {
            // With highlight off, the current row stays empty but keeps its newline, so line
            // positions do not shift and currentLayout draws that row instead.
            if (highlight || i != currentItem) {
                String key = getItemText(i);
                // Indices out of range on a non-cyclic wheel give null, which leaves an empty
                // line.
                if (key != null) {
                	itemsBuilder.append(key);
                }
            }
            if (i < currentItem + padding) {
            	itemsBuilder.append("\n");
            }
        }
        return itemsBuilder.toString();
    }
    /**
     * Returns the text of the item at the given index, wrapping around for cyclic wheels
     */
    private String getItemText(int index) {
        if (adapter != null && adapter.getItemsCount() != 0) {
            int count = adapter.getItemsCount();
            // A non-cyclic wheel returns null outside 0 to count - 1; a cyclic one wraps, so index
            // -1 with 4 items becomes 3.
            if ((index >= 0 && index < count) || cyclic) {
                while (index < 0) {
                    index += count;
                }
                return adapter.getItem(index % count);
            }
        }
        return null;
    }
    /**
     * Calculates the widths of the items and the label and returns the width of the view
     */
    private int measureWidth(int widthSize, int widthMode) {
        // The paints, the centre drawable and the shadows are created on the first measure, so
        // onDraw relies on measureWidth having run at least once.
        if (this.itemPaint == null) {
            this.itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            this.itemPaint.setTextSize(DensityUtils.getDensityPadding(this.getContext()));
        }
        if (this.centerPaint == null) {
            this.centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            this.centerPaint.setTextSize(DensityUtils.getDensityPadding(this.getContext()));

            this.centerPaint.setShadowLayer(0.1f, 0, 0.1f, 0xffc0c0c0);
        }
        if (this.centerDrawable == null) {
            this.centerDrawable = this.getContext().getResources().getDrawable(R.drawable.wheel_val);
        }
        if (this.topShadow == null) {
            this.topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
        }
        if (this.bottomShadow == null) {
            this.bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);
        }

        this.setBackgroundResource(R.drawable.wheel_bg);

        // calculate size
        int addItemsWidth = 0;
        int getMaxTextLength = this.getMaxTextLength();
        if (getMaxTextLength > 0) {
            // Estimates the item width as the longest text length times the rounded-up width of
            // the digit 0: 6 characters at 12.3 px each give 6 * 13 = 78.
            float f = FloatMath.ceil(Layout.getDesiredWidth("0", this.itemPaint));
            addItemsWidth = (int) (getMaxTextLength * f);
        } else {
            addItemsWidth = 0;
        }
        this.itemsWidth = addItemsWidth + 10; // make it some more

        this.labelWidth = 0;
        if (this.label != null && this.label.length() > 0) {
            this.labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(this.label, this.centerPaint));
        }

        // An exact width, or an at-most width smaller than the natural one, forces the item and
        // label widths to be refit to the width given.
        boolean recalculate = false;
        int desiredWidth;
        if (widthMode == MeasureSpec.EXACTLY) {
            desiredWidth = widthSize;
            recalculate = true;
        } else {
            // Natural width is the items plus the label plus 10 px padding on each side, plus an 8
            // px gap when there is a label.
            desiredWidth = this.itemsWidth + this.labelWidth + 2 * 10;
            if (this.labelWidth > 0) {
                desiredWidth += 8;
            }
            desiredWidth = Math.max(desiredWidth, this.getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST && widthSize < desiredWidth) {
                desiredWidth = widthSize;
                recalculate = true;
            }
        }

        if (recalculate) {
            // we have to adjust the text widths
            int k = desiredWidth - 8 - 2 * 10;
            if (k <= 0) {
                this.itemsWidth = this.labelWidth = 0;
            }
            // Splits k in proportion to the two natural widths: items 90 and label 30 with k = 72
            // give 72 * 90 / 120 = 54 and 72 - 54 = 18.
            if (this.labelWidth > 0) {
                double newWidthItems = (double) k *this.itemsWidth / (this.itemsWidth + this.labelWidth);
                this.itemsWidth = (int) newWidthItems;
                this.labelWidth = k - this.itemsWidth;
            } else {
                // Without a label, the 8 px gap is added to the item width.
                this.itemsWidth = k + 8;
            }
        }

        // Layouts are built only when the items have width; otherwise itemsLayout stays null and
        // onDraw measures again.
        if (this.itemsWidth > 0) {
            this.buildLayouts(this.itemsWidth, this.labelWidth);
        }

        return desiredWidth;
    }

    /**
     * Returns the length of the longest item text
     */
    private int getMaxTextLength() {
        WheelAdapter adapter = this.adapter;
        if (adapter == null) {
            return 0;
        }

        // A positive maximum declared by the adapter wins; otherwise the longest text among nearby
        // items is used.
        int adapterLength = adapter.getMaximumLength();
        if (adapterLength > 0) {
            return adapterLength;
        } 

        String maxText = null;
        int addItems = this.visibleItems / 2;
        // Scans from half a screen above the current item to visibleItems below it, clamped to the
        // adapter's range; 0 comes back when no item has text.
        for (int i = Math.max(this.currentItem - addItems, 0); 
        		i < Math.min(this.currentItem + this.visibleItems, adapter.getItemsCount());
        		i++) {
            String text = adapter.getItem(i);
            if (text != null && (maxText == null || maxText.length() < text.length())) {
                maxText = text;
            }	
        }

        return maxText != null ? maxText.length() : 0;
    }
    /**
     * Scroll the wheel
     * @param view the wheel to scroll
     * @param delta the scroll delta, in pixels
     */
    static void doScroll(WheelView view, int delta) {
        // Applies a pixel delta to the wheel. Moves currentItem by the number of whole item
        // heights in the offset and keeps the remainder as the offset.
        int newItem = 0;
        view.scrollOffset += delta;

        // Whole items scrolled: with an item height of 40 and an offset of 95, count is 2, so the
        // wheel moves two items back and 15 px remain. Integer division truncates toward zero, so
        // -95 gives -2 and moves forward.
        int count = view.scrollOffset / view.getItemHeight();
        int pos = view.currentItem - count;
        // Cyclic wheels wrap pos into range. While scrolling, a non-cyclic wheel clamps to the
        // first or last item and shrinks count to match, so the overshoot stays in scrollOffset.
        if (view.cyclic && view.adapter.getItemsCount() > 0) {
            // fix position by rotating
            while (pos < 0) {
                pos += view.adapter.getItemsCount();
            }
            newItem = pos % view.adapter.getItemsCount();
        } else if (view.scrolling) {
            if (pos < 0) {
                count = view.currentItem;
            } else if (pos >= view.adapter.getItemsCount()) {
                count = view.currentItem - view.adapter.getItemsCount() + 1;
                newItem = view.adapter.getItemsCount() - 1;
            } else {
                newItem = pos;
            }
        } else {
            // When not scrolling, the item is clamped but count is left as it is, so the full
            // count of item heights is still taken off the offset.
            newItem = Math.min(Math.max(pos, 0), view.adapter.getItemsCount() - 1);
        }

        // updating the item resets the offset, so keep it
        int offset = view.scrollOffset;
        if (newItem != view.currentItem) {
            view.updateCurrentItem(newItem);
        } else {
            view.invalidate();
        }

        view.scrollOffset = offset - view.getItemHeight() * count;
        // An offset taller than the view is folded back to between one and two view heights: with
        // a height of 200, 450 becomes 450 % 200 + 200 = 250.
        if (view.scrollOffset > view.getHeight()) {
            view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
        }
    }
    
    /**
     * Returns the height of one item
     */
    final int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        } else if (this.itemsLayout != null && itemsLayout.getLineCount() > 2) {
            itemHeight = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
            return itemHeight;
        }

        return getHeight() / visibleItems;
    }

    /**
     * Cancels all scroll messages
     */
    final void cancelScrollMessages() {
        handler.removeMessages(messageScroll);
        handler.removeMessages(messageJustify);
    }
    /**
     * Justifies the wheel to the nearest item
     */
    final void settleScroll() {
        WheelAdapter adapter = this.adapter;
        if (adapter != null) {
            this.scrollStartOffset = 0;
            int distance = this.scrollOffset;
            int offset = this.getItemHeight();

            // For cyclic views, always resettle
            boolean withinValues;
            if (distance > 0) {
                // Bounds test used for non-cyclic wheels: a positive offset needs currentItem
                // below the item count, and any other offset needs currentItem above 0.
                withinValues = this.currentItem < adapter.getItemsCount();
            } else {
                withinValues = this.currentItem > 0;
            }

            if (this.cyclic || withinValues) {
                // An offset over half an item is carried to the neighbouring boundary: item height
                // 40 and offset 25 give 25 - 41 = -16. Offsets of half an item or less are kept as
                // they are.
                if (Math.abs((float)distance) > offset / 2.0F) {
                    if (distance < 0) {
                        distance += offset + 1;
                    } else {
                        distance -= offset + 1;
                    }
                }
            }

            // Fling it
            if (Math.abs(distance) > 1) {
                // Starts a 400 ms Scroller run over distance pixels from 0 and queues the justify
                // message; an offset of one pixel or less stops scrolling at once.
                this.scroller.startScroll(0, 0, 0, distance, 400);
                this.sendScrollMessage(messageJustify);
            } else {
                this.stopScrolling();
            }
        }
    }
    /**
     * Shows seven items instead of five
     */
    public final void setVisibleItems() {
       this.visibleItems = 7;
       invalidate();
    }
    /**
     * Selects the first item
     */
    public final void resetToStart() {
    	// Goes through updateCurrentItem, so a missing or empty adapter leaves the item unchanged,
    	// and listeners fire only if the item was not already 0.
    	updateCurrentItem(0);
    }
    /**
     * Sends wheel message to handler
     */
    final void sendScrollMessage(int message) {
        // Removing pending messages of both codes first leaves at most one scroll or justify
        // message queued.
        this.cancelScrollMessages();
        this.handler.sendEmptyMessage(message);
    }

    /**
     * Marks the wheel as scrolling
     */
    static void startScrolling(WheelView view) {
        if (!view.scrolling) {
            // Only the first call of a scroll sets the flag; later calls do nothing until
            // stopScrolling clears it.
            view.scrolling = true;
            for (Object listener : view.scrollListeners) {
            }
        }
    }

    /**
     * Sends the scroll message to the handler
     */
    static void scheduleScroll(WheelView view) {
        view.sendScrollMessage(0);
    }
    /**
     * Stops scrolling
     */
    final void stopScrolling() 
    {
        if (this.scrolling) {
            Iterator<Object> iterator = this.scrollListeners.iterator();
            while (iterator.hasNext()) {
                Object ob = iterator.next();
            }
            this.scrolling = false;
        }

        // Layouts are cleared even when the wheel was not scrolling, so the next draw rebuilds
        // them with the current item in currentLayout; this also zeroes scrollOffset.
        this.clearLayouts();
        this.invalidate();
    }
    // Makes a vertical text layout (scroller)
    private void buildLayouts(int itemWidth, int labelWidth)
    {
        // Each layout is rebuilt only when it is missing or wider than needed; a narrower one is
        // widened in place with increaseWidthTo.
        StaticLayout itemLayout, currentLayout, labelLayout;
        // Skip updating layouts if width has not changed (it's the case while scrolling)
        int desiredWidth = itemWidth;

        // itemsLayout
        itemLayout = this.itemsLayout;
        if (itemLayout == null || itemLayout.getWidth() > desiredWidth) {
            int j = desiredWidth;
            String text;
            // While scrolling, the current item stays in the items text, because currentLayout is
            // not built or drawn then.
            if (this.scrolling) {
                text = this.buildItemsText(true);
            } else {
                text = this.buildItemsText(false);
            }
            // With a label, the text is aligned to the opposite edge, next to the label; without
            // one, it is centred.
            Layout.Alignment alignment = labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
            float spacingmult = 1.0F;
            // 30 px of extra spacing per line; getItemHeight measures the pitch with this spacing
            // included.
            float spacingadd = 30f;
            this.itemsLayout = new StaticLayout(text, this.itemPaint, j, alignment, 
            		spacingmult, spacingadd, false);
        } else {
            itemLayout.increaseWidthTo(desiredWidth);
        }

        // currentLayout
        currentLayout = this.currentLayout;
        // currentLayout exists only when not scrolling. It holds the adapter text of the current
        // item, or an empty string when there is none.
        if (!this.scrolling && (currentLayout == null || currentLayout.getWidth() > desiredWidth)) {
            // currentLayout
            WheelAdapter adapter = this.adapter;
            String text = adapter != null ? adapter.getItem(this.currentItem) : null;
            if (text == null) {
                text = "";
            }
            
            Layout.Alignment alignment = labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
            float spacingmult = 1.0F;
            float spacingadd = 30f;
            currentLayout = this.currentLayout = new StaticLayout(text, this.centerPaint, desiredWidth,
            		alignment, spacingmult, spacingadd, false);
        } else if (!this.scrolling) {
            currentLayout.increaseWidthTo(desiredWidth);
        } else {
            currentLayout = this.currentLayout = null;
        }

        // labelLayout
        if (labelWidth > 0) {
            labelLayout = this.labelLayout;
            if (labelLayout == null || labelLayout.getWidth() > labelWidth) {
                
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                float spacingmult = 1.0F;
                float spacingadd = 30f;
                this.labelLayout = new StaticLayout(this.label, this.centerPaint, labelWidth, alignment, 
                		spacingmult, spacingadd, false);
            } else {
                labelLayout.increaseWidthTo(labelWidth);
            }
        }
    }
    
    // Clears layouts
    private void clearLayouts() 
    {
        itemsLayout = null;
        currentLayout = null;
        scrollOffset = 0;
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Layouts cleared since the last draw are rebuilt here. Before any measure has run,
        // measureWidth is called with the current width treated as exact.
        if (itemsLayout == null) {
            if (itemsWidth == 0) {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            } else {
                buildLayouts(itemsWidth, labelWidth);
            }
        }

        // draw the rectangle behind the current item
        int center = getHeight() / 2;
        // The highlight rectangle is one item tall and centred vertically in the view.
        int offset = getItemHeight() / 2;
        centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
        centerDrawable.draw(canvas);

        if (itemsWidth > 0) {
            canvas.save();
            
            // Shifts all text 10 px right for padding and 6 px up.
            canvas.translate(10, -6);
            canvas.save();
            int scrolloffset = this.scrollOffset;
            
            int lineTop = this.itemsLayout.getLineTop(1);
            
            canvas.translate(0, - lineTop + scrolloffset);
            itemPaint.setColor(0xffb7b7b7);
            itemPaint.drawableState = getDrawableState();
            itemsLayout.draw(canvas);
            canvas.restore();
            centerPaint.setColor(0xff0273f5);
            centerPaint.drawableState = getDrawableState();
            Rect rect = new Rect();
            int centerItem = this.visibleItems / 2;
            itemsLayout.getLineBounds(centerItem, rect);
            if (labelLayout != null) {
                canvas.save();
                canvas.translate(itemsLayout.getWidth() + 8, rect.top);
                labelLayout.draw(canvas);
                canvas.restore();
            }
            if (currentLayout != null) {
                canvas.save();
                // The current item moves with scrollOffset like the other rows, while the label
                // stays fixed.
                canvas.translate(0, rect.top + scrollOffset);
                currentLayout.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // draw top shadow
        topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
        topShadow.draw(canvas);
        // draw bottom shadow
        bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = measureWidth(widthSize, widthMode);
        int height = heightSize;
        // 0x40000000 and 0x80000000 are the values of MeasureSpec.EXACTLY and AT_MOST; for any
        // mode except EXACTLY, the height is derived from the items.
        if (heightMode != 0x40000000) {
            int desired;
            if (itemsLayout == null) {
                desired = 0;
            } else {
                int itemHeight = getItemHeight();
                // visibleItems item heights minus 42 px: a pitch of 60 with 5 rows gives 300 - 42
                // = 258. With no layout yet, the desired height is 0.
                desired = itemHeight * visibleItems - 2 * 6 - 3 * 10;
                desired = Math.max(desired, getSuggestedMinimumHeight());
            }
            if (heightMode == 0x80000000) {
                height = Math.min(desired, heightSize);
            } else {
                height = desired;
            }
        }
        setMeasuredDimension(width, height);
    }
 

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter != null) {
            // Touches are ignored while there is no adapter. A lift that the gesture detector does
            // not handle settles the wheel, and every event is consumed so the whole gesture
            // reaches this view.
            if (!gestureDetector.onTouchEvent(event)
                    && event.getAction() == MotionEvent.ACTION_UP) {
                settleScroll();
            }
        }
        return true;
    }

}
