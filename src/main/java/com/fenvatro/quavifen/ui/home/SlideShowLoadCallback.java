/*
 * Fills the home banner from the slide-show answer. On success both lists are rebuilt together, so
 * slideImageUrls holds the images of slideShows in the same order. With no slides the banner gets
 * the default background instead. A failed request leaves the banner and both lists unchanged.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.SlideShow;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class SlideShowLoadCallback implements ResponseCallback<ArrayList<SlideShow>> {
    final HomeFragment fragment;

    SlideShowLoadCallback(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<SlideShow>> result) {
        if (!result.hasError()) {
            // Clearing before the data is checked keeps a repeated answer from adding its slides
            // twice.
            this.fragment.slideImageUrls.clear();
            this.fragment.slideShows.clear();
            ArrayList<SlideShow> slides = result.getData();
            if (slides != null && slides.size() > 0) {
                this.fragment.slideShows.addAll(slides);
                for (SlideShow show : this.fragment.slideShows)
                    this.fragment.slideImageUrls.add(show.getImage());
                this.fragment.banner.setImageData(this.fragment.slideImageUrls, this.fragment.slideShowClickListener);
            } else {
                this.fragment.banner.setBackgroundResource(R.drawable.banner_default);
            }
        }
    }
}
