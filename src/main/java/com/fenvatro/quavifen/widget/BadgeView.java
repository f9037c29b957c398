/*
 * Creates a bold, white-on-orange text badge as a TextView. Each constructor ends in the private
 * one. It sets the 5dip margin and side padding and builds the fade-in and fade-out animations
 * that all instances share. With no target view, it gives the badge a rounded-rectangle
 * ShapeDrawable if it has no background. It then attaches FrameLayout.LayoutParams whose gravity
 * and margins follow the position code, and marks the badge shown, which isShown then reports.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView
  extends TextView
{
  /**
   * Static and shared by every instance; each constructor call replaces both fields with new 200
   * ms alpha animations.
   */
  private static Animation  BADGE_ANIMATION_FADE_IN;
  private static Animation  BADGE_ANIMATION_FADE_OUT;
  private static final int  BADGE_MARGIN_DIP             = 5;
  private static final int  BADGE_POSITION_TOP_RIGHT     = 2;
  /**
   * Default fill colour, RGB (255, 97, 0), assigned once in the static block.
   */
  private static final int  badgeColor;
  private int               backgroundColor;
  private ShapeDrawable     background;
  private Context           context;
  private int               margin;
  private int               position;
  /**
   * Set to true at the end of construction on the no-target path and returned by isShown.
   */
  private boolean           shown;
  private View              target;
  private int               tabIndex;

  static
  {
    BADGE_ANIMATION_FADE_IN = null;
    BADGE_ANIMATION_FADE_OUT= null;
    badgeColor = Color.rgb(255, 97, 0);
  }

  public BadgeView(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public BadgeView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    this(context, attrs, defStyleAttr, (byte) 0);
  }

  private BadgeView(Context context, AttributeSet attrs, int defStyleAttr, byte poiCellMode)
  {
    super(context, attrs, defStyleAttr);
    this.context = context;
    target = null;
    tabIndex = 0;
    position = BADGE_POSITION_TOP_RIGHT;
    // Feeds the layout margins below; at density 2.0, 5dip becomes 10px.
    margin = dipToPx(BADGE_MARGIN_DIP);
    backgroundColor = badgeColor;
    setTypeface(Typeface.DEFAULT_BOLD);
    int i = dipToPx(BADGE_MARGIN_DIP);
    setPadding(i, 0, i, 0);
    setTextColor(Color.WHITE);
    BADGE_ANIMATION_FADE_IN = new AlphaAnimation(0.0F, 1.0F);
    BADGE_ANIMATION_FADE_IN.setInterpolator(new DecelerateInterpolator());
    BADGE_ANIMATION_FADE_IN.setDuration(200L);
    BADGE_ANIMATION_FADE_OUT = new AlphaAnimation(1.0F, 0.0F);
    BADGE_ANIMATION_FADE_OUT.setInterpolator(new AccelerateInterpolator());
    BADGE_ANIMATION_FADE_OUT.setDuration(200L);
    shown = false;
    if (target != null)
    {
      View targetView = target;
      ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
      ViewParent targetParent = targetView.getParent();
      FrameLayout frame = new FrameLayout(context);
      if ((targetView instanceof TabWidget))
      {
        target = ((TabWidget)targetView).getChildTabViewAt(tabIndex);
        ((ViewGroup)target).addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
        frame.addView(this);
      }
      else
      {
        ViewGroup targetParentGroup = (ViewGroup)targetParent;
        int j = targetParentGroup.indexOfChild(targetView);
        targetParentGroup.removeView(targetView);
        targetParentGroup.addView(frame, j, targetParams);
        frame.addView(targetView);
        setVisibility(View.GONE);
        frame.addView(this);
        targetParentGroup.invalidate();
      }
    }
    else
    {
      // A background that already exists, for example from XML or the style, is kept; only a
      // missing one is replaced.
      if (getBackground() == null)
      {
        if (background == null)
        {
          // Each of the four corners takes an x and a y radius, so eight equal 8dip values round
          // every corner alike; the null inner arguments make the shape solid.
          int k = dipToPx(8);
          float[] arrayOfFloat = new float[8];
          arrayOfFloat[0] = k;
          arrayOfFloat[1] = k;
          arrayOfFloat[2] = k;
          arrayOfFloat[3] = k;
          arrayOfFloat[4] = k;
          arrayOfFloat[5] = k;
          arrayOfFloat[6] = k;
          arrayOfFloat[7] = k;
          RoundRectShape roundRect = new RoundRectShape(arrayOfFloat, null, null);
          background = new ShapeDrawable(roundRect);
          background.getPaint().setColor(backgroundColor);
        }
        setBackgroundDrawable(background);
      }
      // WRAP_CONTENT for both sides. The params are FrameLayout ones, so the parent must be
      // a FrameLayout for gravity and margins to apply.
      FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // The position code picks Gravity flags and margins on the two edges the badge touches;
      // codes other than 1, 2, 3, 4 and 9 keep the default gravity and no margins.
      switch (position)
      {
      case 1:
        // 51 is Gravity.TOP|LEFT (48|3) and 53 below is TOP|RIGHT (48|5).
        badgeParams.gravity = 51;
        badgeParams.setMargins(margin, margin, 0, 0);
        break;
      case BADGE_POSITION_TOP_RIGHT:
        badgeParams.gravity = 53;
        badgeParams.setMargins(0, margin, margin, 0);
        break;
      case 3:
        // 83 is BOTTOM|LEFT (80|3) and 85 below is BOTTOM|RIGHT (80|5).
        badgeParams.gravity = 83;
        badgeParams.setMargins(margin, 0, 0, margin);
        break;
      case 4:
        badgeParams.gravity=85;
        badgeParams.setMargins(0,0,margin,margin);
        break;
      case 9:
        // 48 is TOP alone, with no horizontal part, so only the top margin is set.
        badgeParams.gravity = 48;
        badgeParams.setMargins(0, margin, 0, 0);
        break;
      default:
        break;
      }
      setLayoutParams(badgeParams);
      setVisibility(View.VISIBLE);
      shown = true;
    }
  }

  private int dipToPx(int dip)
  {
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the float result is truncated, e.g. 5dip at density
    // 1.5 gives 7.5 and returns 7.
    return (int) TypedValue.applyDimension(1, dip, getResources().getDisplayMetrics());
  }

  /**
   * Returns the flag kept by this class instead of View's check of this view's and its ancestors'
   * visibility.
   */
  @Override
  public boolean isShown()
  {
    return this.shown;
  }
}
