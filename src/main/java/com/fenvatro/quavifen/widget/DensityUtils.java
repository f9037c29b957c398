/*
 * Derives a padding value near 30 from the display's scaled density.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;

public final class DensityUtils
{
  public static float getDensityPadding(Context context)
  {
    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    // With a scaled density of 2 this is 60.5 / 2 + 0.5 = 30.75; for densities of 1 or more the
    // result lies between 30.5 and 31.
    return (30.0F * scaledDensity + 0.5F) / scaledDensity + 0.5F;
  }
}
