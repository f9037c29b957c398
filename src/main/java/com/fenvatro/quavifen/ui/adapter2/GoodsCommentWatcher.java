/*
 * Copies the text of one row's comment box into the goods item at the position the watcher was
 * built for, after each edit.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenvatro.quavifen.model.mine.OrderGoodsBean;

final class GoodsCommentWatcher implements TextWatcher {
	private final int position;
	final GoodsScoreAdapter owner;

	GoodsCommentWatcher(GoodsScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		String comment = s.toString();
		// 存储商品评价
		owner.goods.get(position).setGoodsComment(comment);
	}
}
