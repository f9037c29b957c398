/*
 * Keeps the cycle view's current index and dot indicators in step with the pager, and restarts
 * auto-advance once a scroll comes to rest.
 */
package com.fenvatro.quavifen.widget;

import android.support.v4.view.ViewPager;

import com.fenvatro.quavifen.R;

final class CyclePageListener
  implements ViewPager.OnPageChangeListener
{
  final ImageCycleView cycleView;

  private CyclePageListener(ImageCycleView cycleView)
  {
    this.cycleView = cycleView;
  }

  /**
   * The byte argument only tells this constructor apart from the private one; its value is
   * ignored.
   */
  CyclePageListener(ImageCycleView cycleView, byte unused)
  {
    this(cycleView);
  }

  @Override
  public final void onPageSelected(int position)
  {
    this.cycleView.currentIndex = position;
    // The selected dot is set first and every other dot is reset below, so exactly one dot shows
    // as selected.
    this.cycleView.dots[position].setImageResource(R.drawable.dot_selected);
    for (int i = 0; i < this.cycleView.dots.length; i++)
    {
      if (position != i)
        this.cycleView.dots[i].setImageResource(R.drawable.dot_normal);
    }
  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels)
  {
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
    // State 0 is ViewPager.SCROLL_STATE_IDLE, so the next automatic advance is scheduled only
    // after a drag or programmatic scroll settles.
    if (state == 0)
      this.cycleView.scheduleNext();
  }
}
