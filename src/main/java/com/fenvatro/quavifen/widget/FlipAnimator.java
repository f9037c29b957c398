/*
 * Advances a ViewAnimator to the child after the current one, wrapping to the first child after
 * the last, with a two-stage flip. The outgoing view rotates to edge-on over 300 ms while
 * accelerating. The incoming view then rotates in from the opposite side over the next 300 ms
 * while decelerating. Each stage is a FlipAnimation built from the current view's vertical centre
 * and width, wrapped in its own AnimationSet. Both animations are installed before
 * setDisplayedChild, because the ViewAnimator applies its in and out animations when the displayed
 * child changes.
 */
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
     * @param animator the animator to flip
     * @param direction the direction of the flip
     */
    public static void flip(ViewAnimator animator, Direction direction){
        View view = animator.getCurrentView();
        int currentIndex = animator.getDisplayedChild();
        int unwrappedNext = currentIndex + 1;
        int childCount = animator.getChildCount();
        // Wraps past the last child: with 3 children and child 2 showing, (2 + 1) % 3 = 0. The
        // animator must have at least one child, since a zero childCount makes the modulo throw
        // ArithmeticException.
        int nextIndex= unwrappedNext % childCount;
        animator.getChildAt(nextIndex);
        int halfCount;
		halfCount = 2;
        Animation aAnimation[] = new Animation[halfCount];
        View view2 = view;
        // Both stages pivot on the outgoing view's vertical centre, and the incoming stage also
        // reuses that view's width rather than measuring the next child.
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
        // Keeps the outgoing view at its final edge-on angle once its 300 ms end, so it does not
        // snap back before the incoming view appears.
        animation.setFillAfter(true);
        AccelerateInterpolator outInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(outInterpolator);
        AnimationSet outSet = new AnimationSet(true);
        outSet.addAnimation(animation);
        aAnimation[0] = outSet;
        float inFromDegrees = 0.0F;
        // The start angle has the opposite sign to the outgoing end angle, so the new view enters
        // edge-on from the other side: LEFT_RIGHT goes out to 90 and comes in from -90.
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
        DecelerateInterpolator inInterpolator = new DecelerateInterpolator();
        animation1.setInterpolator(inInterpolator);
        // The delay equals the outgoing duration, so the incoming rotation begins only when the
        // old view is edge-on; the whole flip lasts 600 ms.
        animation1.setStartOffset(300L);
        AnimationSet inSet = new AnimationSet(true);
        inSet.addAnimation(animation1);
        aAnimation[1] = inSet;
        animator.setOutAnimation(aAnimation[0]);
        animator.setInAnimation(aAnimation[1]);
        animator.setDisplayedChild(nextIndex);
    }
}
