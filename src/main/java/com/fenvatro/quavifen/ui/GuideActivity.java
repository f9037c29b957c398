/*
 * Guide pager screen: GuidePager reports page changes and completion through the two callback
 * interfaces. Those callbacks swap the page image and the indicator, and on the last page (index
 * 3) they show the enter button and a pulsing swipe hint. startExitAnimation plays a one-shot
 * fly-out on the hint with GuideAnimationListener, and playSwipeHint clears the flag that blocks
 * repeats. openNextScreen goes on to MainActivity or to city selection, depending on whether a
 * city is already chosen, and finishes the guide.
 */
package com.fenvatro.quavifen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;
import com.fenvatro.quavifen.widget.CompletionCallback;
import com.fenvatro.quavifen.widget.GuidePager;
import com.fenvatro.quavifen.widget.IndexCallback;

public class GuideActivity extends Activity implements CompletionCallback, IndexCallback {

    private GuidePager pager;
    private ImageView indicator;
    private ImageView pageImage;

    ImageView enterButton;
    ImageView swipeImage;
    /**
     * Guards startExitAnimation so a second call while the fly-out is playing does not restart it;
     * only resetAnimating clears it.
     */
    boolean animating = false;

    // Plays the fly-out animation once; further calls are ignored until the flag is reset
    static void startExitAnimation(GuideActivity activity) {
        if (!activity.animating) {
            activity.animating = true;
            // Moves the hint 300 px right and 300 px up over 1.5 s; the anticipate interpolator
            // first pulls it slightly backward before the fling.
            TranslateAnimation animation = new TranslateAnimation(0f, 300f, 0f, -300f);
            animation.setDuration(1500);
            animation.setInterpolator(new AnticipateInterpolator());
            animation.setAnimationListener(new GuideAnimationListener(activity));
            activity.swipeImage.startAnimation(animation);
        }
    }

    /**
     * Clears the pulsing animation before hiding the views, so no hidden view keeps animating; it
     * runs on every page change and on completion, and the last page turns the hints back on
     * afterwards.
     */
    void resetHints() {
        swipeImage.clearAnimation();
        enterButton.setVisibility(View.GONE);
        swipeImage.setVisibility(View.GONE);
    }

    static void openNextScreen(GuideActivity activity) {
        Intent intent;
        // A chosen city leads straight to MainActivity; otherwise city selection opens with an
        // extra saying it came from the guide.
        if (SessionManager.getInstance().isCitySelected()) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, SelectCityActivity.class);
            intent.putExtra("int_from_guide", true);
        }
        activity.startActivity(intent);
        // Finishing removes the guide from the back stack, so Back on the next screen does not
        // return to it.
        activity.finish();
    }

    static void resetAnimating(GuideActivity activity) {
        activity.animating = false;
    }

    // Called when the fly-out animation ends
    final void playSwipeHint() {
        resetAnimating(this);
    }

    final void playPageTransition() {
        openNextScreen(this);
    }

    @Override
    public final void onCompleted() {
        // On completion the page indicator hides along with the hints.
        indicator.setVisibility(View.GONE);
        resetHints();
    }

    @Override
    public final void onIndexChanged(int index) {
        indicator.setVisibility(View.VISIBLE);
        resetHints();
        // Indexes outside 0 to 3 leave the image and indicator unchanged, and the hints stay
        // hidden.
        switch (index) {
            case 0:
                pageImage.setImageResource(R.drawable.guider_image_1);
                indicator.setImageResource(R.drawable.indicator_choice1);
                break;
            case 1:
                pageImage.setImageResource(R.drawable.guider_image_2);
                indicator.setImageResource(R.drawable.indicator_choice2);
                break;
            case 2:
                pageImage.setImageResource(R.drawable.guider_image_3);
                indicator.setImageResource(R.drawable.indicator_choice3);
                break;
            case 3:
                pageImage.setImageResource(R.drawable.guider_image_4);
                indicator.setImageResource(R.drawable.indicator_choice4);
                swipeImage.setVisibility(View.VISIBLE);
                enterButton.setVisibility(View.VISIBLE);
                // Pulses the hint between 90% and 110% of its size about its centre, 100 ms each
                // way, reversing until resetHints clears it.
                ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(100);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                swipeImage.startAnimation(animation);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_layout);
        pager = findViewById(R.id.guider_pager);
        indicator = findViewById(R.id.indicator_iv);
        pageImage = findViewById(R.id.image_iv);
        enterButton = findViewById(R.id.guider_enter_btn);
        swipeImage = findViewById(R.id.guider_hand_iv);
        // The activity registers itself as both pager listeners, and through them it receives the
        // index and completion callbacks.
        pager.setOnPageChangeListener(this);
        pager.setOnScrollListener(this);
        enterButton.setOnTouchListener(new GuideTouchListener(this));
        swipeImage.setOnTouchListener(new GuideSkipTouchListener(this));
    }
}
