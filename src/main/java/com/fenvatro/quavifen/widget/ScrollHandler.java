/*
 * Polls a HangScrollView's scroll position every 5 ms until it stops changing, and reports every
 * reading to the scroll listener.
 */
package com.fenvatro.quavifen.widget;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler
{
  final HangScrollView scrollView;

  ScrollHandler(HangScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  @Override
  public final void handleMessage(Message message)
  {
    int scrollY = this.scrollView.getScrollY();
    // Keep polling until the scroll position settles
    if (this.scrollView.lastScrollY != scrollY)
    {
      this.scrollView.lastScrollY = scrollY;
      this.scrollView.handler.sendMessageDelayed(this.scrollView.handler.obtainMessage(), 5L);
    }
    // This runs on every message, so the settled position is also reported once, on the poll where
    // it matches lastScrollY.
    if (this.scrollView.scrollListener != null)
      this.scrollView.scrollListener.onScrollChanged(scrollY);
  }
}
