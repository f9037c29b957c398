/*
 * Lets the cycle view's owner handle page taps and load each page's image from its URL.
 */
package com.fenvatro.quavifen.widget;

import android.widget.ImageView;

public abstract interface CycleListener
{
  public abstract void onPageClick(int position);

  public abstract void loadImage(String url, ImageView imageView);
}
