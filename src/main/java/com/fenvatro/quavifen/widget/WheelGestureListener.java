/*
 * Turns touch gestures on a WheelView into scrolling. A down stops any running fling, a drag
 * scrolls by the finger's movement, and a fling hands the current offset and velocity to the
 * scroller and schedules the scroll messages that follow.
 */
package com.fenvatro.quavifen.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final WheelView wheelView;

  WheelGestureListener(WheelView wheelView)
  {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onDown(MotionEvent event)
  {
    boolean handled = true;
    if (this.wheelView.scrolling)
    {
      this.wheelView.scroller.forceFinished(true);
      this.wheelView.cancelScrollMessages();
    }
    else
    {
      handled = false;
    }
    return handled;
  }

  @Override
  public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
  {
    // This is the absolute offset in pixels: with item height 40, current item 3 and offset 10,
    // the fling starts at 130.
    this.wheelView.scrollStartOffset = this.wheelView.currentItem * this.wheelView.getItemHeight() + this.wheelView.scrollOffset;
    int maxY;
    if (this.wheelView.cyclic)
      maxY = Integer.MAX_VALUE;
    else
      maxY = this.wheelView.adapter.getItemsCount() * this.wheelView.getItemHeight();
    // A cyclic wheel can fling without bound in either direction; otherwise the range runs from 0
    // to the total height of all items.
    int minY = this.wheelView.cyclic ? -maxY : 0;
    // Velocity is negated and halved, so a fling with velocityY of -1000 moves the offset forward
    // at 500.
    this.wheelView.scroller.fling(0, this.wheelView.scrollStartOffset, 0, (int)(-velocityY) / 2, 0, 0, minY, maxY);
    WheelView.scheduleScroll(this.wheelView);
    return true;
  }

  @Override
  public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
  {
    WheelView.startScrolling(this.wheelView);
    WheelView.doScroll(this.wheelView, (int)(-distanceY));
    return true;
  }
}
