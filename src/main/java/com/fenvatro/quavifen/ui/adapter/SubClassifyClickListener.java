/*
 * Item click listener for one category's sub-category grid. It uses the clicked grid position as
 * an index into the list it was given, and passes that sub-category's id and name to the
 * ShopClassifyAdapter's SubClassifySelectListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.homepage.ShopClassify.SubShopClassify;

import java.util.ArrayList;

final class SubClassifyClickListener implements AdapterView.OnItemClickListener {
	final ShopClassifyAdapter adapter;
	private final ArrayList subClassifies;

	SubClassifyClickListener(ShopClassifyAdapter adapter, ArrayList subClassifies) {
		super();
		this.adapter = adapter;
		this.subClassifies = subClassifies;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the index because SubClassifyAdapter shows this same list in order.
        final SubShopClassify subClassify = (SubShopClassify) subClassifies.get(position);
        adapter.listener.onSubClassifySelected(subClassify.getSubId(), subClassify.getSubName());
	}
}
