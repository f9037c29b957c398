/*
 * Reports a page tap to the cycle view's CycleListener, using the page position captured when the
 * page was built.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;

final class PageClickListener
  implements View.OnClickListener
{
  final CyclePagerAdapter adapter;
  private final int position;

  PageClickListener(CyclePagerAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // The listener is read from the adapter at click time.
    this.adapter.listener.onPageClick(this.position);
  }
}
