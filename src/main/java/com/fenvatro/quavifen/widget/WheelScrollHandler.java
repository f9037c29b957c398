/*
 * Advances a WheelView by one scroller step per message, scrolling by the change since the
 * previous step and re-posting until the scroller finishes.
 */
package com.fenvatro.quavifen.widget;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler
{
  final WheelView wheelView;

  WheelScrollHandler(WheelView wheelView)
  {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message message)
  {
    this.wheelView.scroller.computeScrollOffset();
    int currY = this.wheelView.scroller.getCurrY();
    // scrollStartOffset holds the previous scroller position, so going from 130 to 120 scrolls the
    // wheel by 10.
    int delta = this.wheelView.scrollStartOffset - currY;
    this.wheelView.scrollStartOffset = currY;
    if (delta != 0)
      WheelView.doScroll(this.wheelView, delta);
    // The scroller is forced to finish as soon as it reaches its final Y.
    if (Math.abs(currY - this.wheelView.scroller.getFinalY()) <= 0)
    {
      this.wheelView.scroller.getFinalY();
      this.wheelView.scroller.forceFinished(true);
    }
    // Once finished, message what 0 leads to settleScroll and any other value to stopScrolling.
    if (!this.wheelView.scroller.isFinished())
      this.wheelView.handler.sendEmptyMessage(message.what);
    else if (message.what == 0)
      this.wheelView.settleScroll();
    else
      this.wheelView.stopScrolling();
  }
}
