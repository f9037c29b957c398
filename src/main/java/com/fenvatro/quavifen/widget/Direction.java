/*
 * Flip directions used by FlipAnimation; both angle helpers return zero.
 */
package com.fenvatro.quavifen.widget;

public enum Direction
{
  LEFT_RIGHT,
  RIGHT_LEFT;

  public static float getEndAngle()
  {
    return 0.0F;
  }

  public static float getStartAngle()
  {
    return 0.0F;
  }
}
