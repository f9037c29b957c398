/*
 * Supplies one ImageView page per URL to the cycle view's pager and reuses views the pager
 * discards. Each page gets a click listener bound to its position and is passed to the
 * CycleListener, which loads the image.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class CyclePagerAdapter extends android.support.v4.view.PagerAdapter
{
  final ImageCycleView cycleView;
  CycleListener listener;
  private Context context;
  /**
   * Views removed by destroyItem wait here, and instantiateItem takes them oldest first before it
   * builds any new view.
   */
  private ArrayList<ImageView> recycledViews;
  private ArrayList<String> urls = new ArrayList<String>();

  public CyclePagerAdapter(ImageCycleView cycleView, Context context, ArrayList<String> urls, CycleListener listener)
  {
    this.cycleView = cycleView;
    this.context = context;
    this.urls = urls;
    this.listener = listener;
    this.recycledViews = new ArrayList<ImageView>();
  }

  @Override
  public final int getCount()
  {
    return this.urls.size();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    String url = this.urls.get(position);
    ImageView imageView;
    if (this.recycledViews.isEmpty())
    {
      imageView = new ImageView(this.context);
      imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    else
    {
      // A reused view keeps the layout params and scale type it was given when first built.
      imageView = this.recycledViews.remove(0);
    }
    // A new listener is set on every instantiation, so a recycled view reports its new position
    // rather than its old one.
    imageView.setOnClickListener(new PageClickListener(this, position));
    imageView.setTag(url);
    container.addView(imageView);
    // The adapter never sets an image itself, so a recycled view keeps its previous drawable until
    // the listener replaces it.
    this.listener.loadImage(url, imageView);
    return imageView;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object item)
  {
    ImageView imageView = (ImageView)item;
    container.removeView(imageView);
    this.recycledViews.add(imageView);
  }

  @Override
  public final boolean isViewFromObject(View view, Object item)
  {
    // The page object is the ImageView itself, so an identity comparison is enough.
    return view == item;
  }
}
