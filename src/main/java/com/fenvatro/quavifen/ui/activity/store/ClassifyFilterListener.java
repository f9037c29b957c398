/*
 * Relays each filter popup choice to the goods manage screen. It stores the chosen id in the
 * matching field, reloads the goods from page 1 through loadGoods, and writes the chosen label
 * onto the matching button.
 */
package com.fenvatro.quavifen.ui.activity.store;

import com.fenvatro.quavifen.widget.GoodsFilterCallback;

final class ClassifyFilterListener implements GoodsFilterCallback {

	final GoodsManageActivity activity;

	ClassifyFilterListener(GoodsManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSortSelected(int i, String s) {
		activity.firstFilterId = i;
		activity.loadGoods();
		activity.firstFilterButton.setText(s);
	}

	@Override
	public final void onFilterSelected(int i, String s) {
		activity.secondFilterId = i;
		activity.loadGoods();
		activity.secondFilterButton.setText(s);
	}

	@Override
	public final void onClassifySelected(int i, String s) {
		activity.classifyId = i;
		activity.loadGoods();
		activity.thirdFilterButton.setText(s);
	}
}
