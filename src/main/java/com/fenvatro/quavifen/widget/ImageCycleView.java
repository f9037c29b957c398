/*
 * Image carousel: a ViewPager inflated from pager_layout, with a row of page dots, moved on by a
 * runnable posted to a Handler after 3 seconds. setImageData rebuilds one dot per image, installs
 * a new adapter and starts the timer. startCycle and stopCycle re-arm or cancel the pending slide.
 * The page and touch listeners attached in the constructor are given this view.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvatro.quavifen.R;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {
	private CyclePagerAdapter adapter;
	ViewPager          viewPager = null;
	private ImageView dotImage =null;
	private ViewGroup dotContainer;

	ImageView[]        dots      = null;
	int                currentIndex= 0;
	private Handler    handler     = new Handler();
	private Runnable   slideRunnable= new AutoScrollTask(this);
	private Context    context;
	private float      density;

	public ImageCycleView(Context context) {
		super(context);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.pager_layout, this);
		viewPager = findViewById(R.id.cyclePager);
		viewPager.setOnPageChangeListener(new CyclePageListener(this,(byte) 0));
		viewPager.setOnTouchListener(new CycleTouchListener(this));
		dotContainer = findViewById(R.id.cycleDotCont);
	}

	/**
	 * Cancelling before posting leaves at most one pending slide, so repeated calls restart the
	 * 3000 ms wait instead of stacking slides.
	 */
	final void scheduleNext() {
		cancelScheduled();
		this.handler.postDelayed(this.slideRunnable, 3000L);
	}

	final void cancelScheduled() {
		this.handler.removeCallbacks(this.slideRunnable);
	}

	public final void startCycle() {
		scheduleNext();
	}

	public final void setImageData(ArrayList<String> list,
			CycleListener listener) {
		// Old dots are removed first so that repeated calls do not pile them up.
		dotContainer.removeAllViews();
		int dotLength = list.size();
		dots = new ImageView[dotLength];
		for(int i=0;i<dotLength;i++){
			dotImage = new ImageView(context);
			// Pixel sizes rounded from dp: at density 3.0 the dot is 10 * 3 + 0.5 = 30.5,
			// truncated to 30px, and the left padding is 12px.
			int dotSize=(int) (10*density + 0.5f);
			int dotPadding=(int)(4*density + 0.5f);
			dotImage.setLayoutParams(new LinearLayout.LayoutParams(dotSize, dotSize));
			dotImage.setPadding(dotPadding, 0, 0, 0);
			dots[i]=dotImage;
			// The first dot starts selected, matching the pager's first page after setAdapter.
			if(i==0){
				dots[i].setImageResource(R.drawable.dot_selected);
			}else{
				dots[i].setImageResource(R.drawable.dot_normal);
			}
			dotContainer.addView(dots[i]);
		}
		adapter = new CyclePagerAdapter(this,context, list, listener);
		viewPager.setAdapter(adapter);
		scheduleNext();
	}

	public final void stopCycle() {
		cancelScheduled();
	}
}
