/*
 * Binds one category to a row click: the ShopClassify is fixed when the row is bound, and a click
 * passes its id and name to the adapter's ShopClassifyListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.view.View;

import com.fenvatro.quavifen.model.homepage.ShopClassify;

final class ShopClassifyClickListener implements View.OnClickListener {

	final HomeClassifyAdapter adapter;
	private final ShopClassify classify;

  ShopClassifyClickListener(HomeClassifyAdapter adapter, ShopClassify classify) {
    this.adapter = adapter;
    this.classify = classify;
  }

  @Override
	public void onClick(View v) {
		adapter.listener.onClassifyClick(classify.getShopClassId(), classify.getShopClassName());
	}
}
