/*
 * Advances the image cycle view by one page each time it runs, wrapping from the last page to the
 * first, and does nothing while the dot indicators are null.
 */
package com.fenvatro.quavifen.widget;

final class AutoScrollTask
  implements Runnable
{
  final ImageCycleView cycleView;

  AutoScrollTask(ImageCycleView cycleView)
  {
    this.cycleView = cycleView;
  }

  @Override
  public final void run()
  {
    if (this.cycleView.dots != null)
    {
      this.cycleView.currentIndex = (this.cycleView.currentIndex + 1);
      // With three dots, index 2 becomes 3, which equals the length and wraps to 0.
      if (this.cycleView.currentIndex == this.cycleView.dots.length)
        this.cycleView.currentIndex = 0;
      this.cycleView.viewPager.setCurrentItem(this.cycleView.currentIndex);
    }
  }
}
