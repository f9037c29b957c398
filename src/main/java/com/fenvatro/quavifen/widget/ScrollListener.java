/*
 * Receives the vertical scroll position that ScrollHandler reports.
 */
package com.fenvatro.quavifen.widget;

public abstract interface ScrollListener
{
  public abstract void onScrollChanged(int scrollY);
}
