package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;

import com.fenvatro.quavifen.AppTestSupport;

import org.robolectric.Robolectric;

/**
 * The shop and goods tests: the shared set-up (stand-in server, seed accounts) and the goods page.
 */
public abstract class GoodsTestSupport extends AppTestSupport {

	/** Opens a goods as the home feed does and waits for its detail. */
	public static GoodsDetailsActivity openGoods(int goodsId) {
		Intent intent = new Intent().putExtra("good_id", goodsId);
		GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
		waitFor(() -> activity.goodsDetail != null);
		return activity;
	}
}
