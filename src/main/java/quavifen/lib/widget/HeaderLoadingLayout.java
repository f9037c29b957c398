/*
 * Pull-to-refresh header that inflates its layout into itself, finds the arrow, hint text and
 * progress bar, and updates them each time setState receives a different RefreshState. It keeps
 * the previous state, so the arrow turns back down only when PULL_TO_REFRESH follows
 * RELEASE_TO_REFRESH. getHeaderHeight reports the content's laid-out height, or 60 dp when the
 * content view is missing.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.lib.R;

/**
 * 下拉刷新的header部分
 */
public class HeaderLoadingLayout extends FrameLayout {
    private RefreshState previousState = RefreshState.NONE;
    /**
     * Both states start as NONE, so the first setState with any other value takes effect, and
     * repeating the current state does nothing.
     */
    private RefreshState state = RefreshState.NONE;
    private View headerView;

    private RelativeLayout contentLayout;
    private ImageView arrowImage;
    private TextView hintText;
    private ProgressBar progressBar;
    private TextView timeText;
    private TextView lastUpdateText;
    private Animation rotateUp;
    private Animation rotateDown;

    public HeaderLoadingLayout(Context context) {
        this(context, null);
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With a null parent, inflate ignores the XML root's layout params, so the addView call
        // below sets full width and wrapped height.
        headerView = LayoutInflater.from(context).inflate(R.layout.view_pull_to_refresh_header, null);

        if (headerView == null) {
            throw new NullPointerException("Loading view can not be null.");
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(headerView, lp);

        //inner views
        contentLayout = findViewById(R.id.pull_to_refresh_header_content);
        arrowImage = findViewById(R.id.pull_to_refresh_header_arrow);
        hintText = findViewById(R.id.pull_to_refresh_header_hint_textview);
        progressBar = findViewById(R.id.pull_to_refresh_header_progressbar);
        timeText = findViewById(R.id.pull_to_refresh_header_time);
        lastUpdateText = findViewById(R.id.pull_to_refresh_last_update_time_text);

        //animation
        rotateUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(150);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(150);
        rotateDown.setFillAfter(true);
    }


    public final int getHeaderHeight() {
        int height;
        if (contentLayout != null) {
            // This is 0 until the content has been laid out.
            height = contentLayout.getHeight();
        } else {
            // Converts 60 dp to pixels, e.g. 180 px at density 3.0.
            height = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return height;
    }


    public final void setState(RefreshState state) {
        if (this.state != state) {
            previousState = this.state;
            this.state = state;
            // Each change first shows the arrow and hides the progress bar, and the cases below
            // adjust from there; NONE matches no case, so only this step applies.
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            switch (state) {
                case RELEASE_TO_REFRESH:
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    hintText.setText(R.string.pull_to_refresh_header_hint_ready);
                    break;
                case REFRESHING:
                    arrowImage.clearAnimation();
                    arrowImage.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.pull_to_refresh_header_hint_loading);
                    break;
                case PULL_TO_REFRESH:
                    // Only a return from RELEASE_TO_REFRESH plays the back rotation; after other
                    // states the arrow is not turned.
                    if (RefreshState.RELEASE_TO_REFRESH == previousState) {
                        arrowImage.clearAnimation();
                        arrowImage.startAnimation(rotateDown);
                    }
                    hintText.setText(R.string.pull_to_refresh_header_hint_normal);
                    break;
                case RESET:
                    // Clearing drops the held rotation, so the arrow shows at its default angle
                    // without animating.
                    arrowImage.clearAnimation();
                    hintText.setText(R.string.pull_to_refresh_header_hint_normal);
                    break;
            }
        }
    }

}
