/*
 * Callback for a tap on a sub-category, receiving its id and name.
 */
package com.fenvatro.quavifen.ui.adapter;

public interface SubClassifySelectListener {
	/** 选中子分类时调用 */
	void onSubClassifySelected(int subId,String subName);
}
