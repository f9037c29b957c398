/*
 * Handles banner callbacks: loadImage draws each slide image through ImageLoaderHelper.
 * onPageClick reads the slide at the clicked position from the fragment's slideShows, which
 * SlideShowLoadCallback fills in the same order as the banner's image URLs. The slide's action
 * decides what its tag holds: 1 a web address, 2 a shop id, 3 a goods id; other actions do
 * nothing.
 */
package com.fenvatro.quavifen.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.fenvatro.quavifen.model.homepage.SlideShow;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;
import com.fenvatro.quavifen.widget.CycleListener;

import quavifen.lib.callback.ImageLoaderHelper;

final class SlideShowListener implements CycleListener {
    final HomeFragment fragment;

    SlideShowListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPageClick(int position) {
        SlideShow slideShow = this.fragment.slideShows.get(position);
        String ad = slideShow.getTag();
        Uri uri;
        Intent intent;
        int shopId;
        int goodsId;
        switch (slideShow.getAction()) {
            case 1:
                // Action 1 hands the tag to any app that accepts a browsable VIEW intent for a
                // text/html page.
                uri = Uri.parse(ad);
                intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "text/html");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                fragment.context.startActivity(intent);
                break;
            case 2:
                // An empty or null tag does nothing; a non-empty one must be a decimal integer
                // such as "42", or Integer.valueOf throws NumberFormatException.
                if (ad != null && ad.length() > 0) {
                    shopId = Integer.valueOf(ad);
                    intent = new Intent(fragment.context, ShopDetailsActivity.class);
                    intent.putExtra("shop_id", shopId);
                    fragment.context.startActivity(intent);
                }
                break;
            case 3:
                if (ad != null && ad.length() > 0) {
                    goodsId = Integer.valueOf(ad);
                    intent = new Intent(fragment.context, GoodsDetailsActivity.class);
                    intent.putExtra("good_id", goodsId);
                    fragment.context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void loadImage(String imageUrl, ImageView imageView) {
        ImageLoaderHelper.displayRectangleImage(imageUrl, imageView);
    }
}
