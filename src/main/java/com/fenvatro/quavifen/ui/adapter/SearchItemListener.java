/*
 * Callback from SearchResultAdapter's per-row button, receiving the position of the clicked
 * result.
 */
package com.fenvatro.quavifen.ui.adapter;

public interface SearchItemListener {
	/** 当搜索结果的条目被点击的时候，调用该方法 */
	void onItemSelected(int position);
}
