/*
 * Forwards the end of an animation to its header view's finishRefresh, ignoring start and repeat
 * events; PullHeaderView sets it on its fade-out animation.
 */
package quavifen.lib.ui;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final PullHeaderView owner;

    AnimationEndListener(PullHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.finishRefresh();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
