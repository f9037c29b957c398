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
    // Action 1 is ACTION_UP and 3 ACTION_CANCEL: either restarts auto-advance, and any other
    // action pauses it.
    case 3:
    case 1:
      this.cycleView.scheduleNext();
      break;
    default:
      this.cycleView.cancelScheduled();
      break;
    }
    // Returns false so the pager still receives the touch.
    return false;
  }
}
