package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.SlideShow;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class SlideShowLoadCallback implements ResponseCallback<ArrayList<SlideShow>> {
    final HomeFragment activity;

    SlideShowLoadCallback(HomeFragment homeFragment) {
        super();
        this.activity = homeFragment;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<SlideShow>> result) {
        // On error nothing is cleared, and the previous slides stay in place.
        if (!result.hasError()) {
            // Both lists are cleared together so slideShows and slideImageUrls keep matching
            // indexes for click lookups.
            this.activity.slideImageUrls.clear();
            this.activity.slideShows.clear();
            ArrayList<SlideShow> slides = result.getData();
            if (slides != null && slides.size() > 0) {
                this.activity.slideShows.addAll(slides);
                for (SlideShow show : this.activity.slideShows)
                    this.activity.slideImageUrls.add(show.getImage());
                this.activity.banner.setImageData(this.activity.slideImageUrls, this.activity.slideShowClickListener);
            } else {
                // With no slides, the default banner drawable is shown.
                this.activity.banner.setBackgroundResource(R.drawable.banner_default);
            }
        }
    }
}
