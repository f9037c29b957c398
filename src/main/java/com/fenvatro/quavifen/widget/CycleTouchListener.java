/*
 * Pauses the cycle view's auto-advance while a finger is down or moving, and schedules the next
 * advance when the touch ends.
 */
package com.fenvatro.quavifen.widget;

import android.view.MotionEvent;
import android.view.View;

final class CycleTouchListener
  implements View.OnTouchListener
{
  final ImageCycleView cycleView;

  CycleTouchListener(ImageCycleView cycleView)
  {
    this.cycleView = cycleView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Either ACTION_UP or ACTION_CANCEL restarts auto-advance, and any other
    // action pauses it.
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_UP:
      this.cycleView.scheduleNext();
      break;
    default:
      this.cycleView.cancelScheduled();
      break;
    }
    // Returning false leaves the event unconsumed, so the pager still receives swipes and page
    // taps.
    return false;
  }
}
