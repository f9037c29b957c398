package com.fenvatro.quavifen.widget;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ViewAnimator;

/**
 * Switches a ViewAnimator to its next child with a flip animation.
 * 
 */
public final class FlipAnimator{
    
    /**
     * Flips the ViewAnimator to its next child, rotating the current view out and the next one in.
     * @param viewanimator the animator to flip
     * @param direction the direction of the flip
     */
    public static void flip(ViewAnimator viewanimator, Direction direction){
        View view = viewanimator.getCurrentView();
        int currentIndex = viewanimator.getDisplayedChild();
        int unwrappedNext = currentIndex + 1;
        int childCount = viewanimator.getChildCount();
        // The next child wraps around: with 3 children, index 2 goes to 0.
        int nextIndex= unwrappedNext % childCount;
        viewanimator.getChildAt(nextIndex);
        int halfCount;
		halfCount = 2;
        Animation aAnimation[] = new Animation[halfCount];
        View view2 = view;
        // Both halves pivot on the current view's vertical middle and use its width.
        float pivotY = (float) view2.getHeight() / 2.0F;
        float outFromDegrees = Direction.getStartAngle();
        Direction direction1 = direction;
        float outToDegrees = 0.0F;
        // The two directions give opposite signs, so the outgoing view ends edge-on at ±90 degrees; any
        // other case leaves 0.
        switch (direction1)
        {
            default:
                break;
            case LEFT_RIGHT:
                outToDegrees = 90F;
                break;
            case RIGHT_LEFT:
                outToDegrees = -90F;
                break;
        }
        Direction direction2 = direction;
        int outWidth = view2.getWidth();
        Animation animation = new FlipAnimation(outFromDegrees, outToDegrees, true, pivotY, direction2, outWidth);
        animation.setDuration(300L);
        // fillAfter keeps the outgoing view edge-on after the animation instead of snapping back.
        animation.setFillAfter(true);
        AccelerateInterpolator accelerateinterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateinterpolator);
        AnimationSet animationset = new AnimationSet(true);
        animationset.addAnimation(animation);
        aAnimation[0] = animationset;
        float inFromDegrees = 0.0F;
        // The incoming half starts at the opposite 90 degrees, so the turn continues in the same
        // direction.
        switch (direction1)
        {
            default:
                break;

            case LEFT_RIGHT:
                inFromDegrees = -90F;
                break;

            case RIGHT_LEFT:
                inFromDegrees = 90F;
                break;
        }

        float inToDegrees = Direction.getEndAngle();
        Direction direction3 = direction;
        int inWidth = view2.getWidth();
        Animation animation1 = new FlipAnimation(inFromDegrees, inToDegrees, false, pivotY, direction3, inWidth);
        animation1.setDuration(300L);
        animation1.setFillAfter(true);
        DecelerateInterpolator decelerateinterpolator = new DecelerateInterpolator();
        animation1.setInterpolator(decelerateinterpolator);
        // The offset equals the outgoing duration, so the incoming half starts only when the first
        // half ends, 600 ms in total.
        animation1.setStartOffset(300L);
        AnimationSet animationset1 = new AnimationSet(true);
        animationset1.addAnimation(animation1);
        aAnimation[1] = animationset1;
        viewanimator.setOutAnimation(aAnimation[0]);
        viewanimator.setInAnimation(aAnimation[1]);
        // The animations are set first because setDisplayedChild is what runs them.
        viewanimator.setDisplayedChild(nextIndex);
    }
}
