/*
 * Pull-to-refresh header that changes an arrow, a progress bar and a tips label for each refresh
 * state the base class reports. bindViews must run first: it looks up the three children and
 * builds two 200 ms arrow rotations and a one-second fade-out whose listener calls finishRefresh
 * when it ends. After a failed load the failure text stays for 1.5 s, and then a posted task calls
 * finishRefresh.
 */
package quavifen.lib.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.lib.R;

import quavifen.lib.widget.PullHeaderBase;

public final class PullHeaderView extends PullHeaderBase {
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView tipsText;
    private RotateAnimation arrowFlipUp;
    private RotateAnimation arrowFlipDown;
    private AlphaAnimation fadeOut;

    @Override
    public final void onReset() {
        this.progressBar.setVisibility(View.GONE);
        this.tipsText.setVisibility(View.VISIBLE);
        this.arrowImage.clearAnimation();
        // The arrow turns from 180 back to 0 degrees, undoing the flip played when the state
        // changed to release-to-refresh.
        this.arrowImage.startAnimation(this.arrowFlipDown);
        this.tipsText.setText("下拉刷新");
    }

    @Override
    public final void bindViews(View headerView) {
        this.arrowImage = headerView.findViewById(R.id.head_arrowImageView);
        this.progressBar = headerView.findViewById(R.id.head_progressBar);
        this.tipsText = headerView.findViewById(R.id.head_tipsTextView);
        // The pivot is the arrow's own centre (0.5 of its width and height), and fillAfter keeps
        // the arrow at 180 degrees after the turn instead of snapping back.
        this.arrowFlipUp = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.arrowFlipUp.setInterpolator(new LinearInterpolator());
        this.arrowFlipUp.setDuration(200L);
        this.arrowFlipUp.setFillAfter(true);
        this.arrowFlipDown = new RotateAnimation(180.0F, 0.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.arrowFlipDown.setInterpolator(new LinearInterpolator());
        this.arrowFlipDown.setDuration(200L);
        this.arrowFlipDown.setFillAfter(true);
        this.fadeOut = new AlphaAnimation(1.0F, 0.0F);
        this.fadeOut.setDuration(1000L);
        this.fadeOut.setAnimationListener(new AnimationEndListener(this));
    }

    @Override
    public final void onReleaseToRefresh() {
        this.arrowImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.tipsText.setVisibility(View.VISIBLE);
        // Clearing first stops any flip still running, so the new flip starts from a known angle.
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation(this.arrowFlipUp);
        this.tipsText.setText("松开刷新");
    }

    @Override
    public final void onLoadFailed(View headerView) {
        this.progressBar.setVisibility(View.GONE);
        this.tipsText.setText("获取数据失败,请检查网络");
        // The failure text stays for 1500 ms; View.postDelayed then runs the task on this view's
        // UI thread.
        headerView.postDelayed(new DelayedResetTask(this), 1500L);
    }

    @Override
    public final void onRefreshing() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.arrowImage.clearAnimation();
        // The held rotation is cleared before the arrow is hidden, and the progress bar takes its
        // place.
        this.arrowImage.setVisibility(View.GONE);
        this.tipsText.setText("正在刷新...");
    }

    @Override
    public final void onPullToRefresh() {
        this.progressBar.setVisibility(View.GONE);
        // Unlike onReset, no flip plays here: the arrow only loses any held rotation and shows at
        // its default angle.
        this.arrowImage.clearAnimation();
        this.arrowImage.setVisibility(View.VISIBLE);
        this.tipsText.setText("下拉刷新");
    }
}
