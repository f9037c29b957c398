package com.fenvatro.quavifen.ui.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one OrderListAdapter row; the adapter stores it in the row's tag for reuse.
 */
final class OrderListViewHolder {
	LinearLayout orderRow;
	LinearLayout tagLayout;
	LinearLayout goodsContainer;
	TextView ordersTime;
	TextView shopLabel;
	TextView orderTitle;
	TextView statusView;
	TextView priceView;
	TextView orderIdView;
	TextView eidView;
	TextView statusCodeView;
	TextView shopNameView;
	TextView shopIdView;
	TextView addressView;
	TextView orderPriceView;
	TextView firstButton;
	TextView secondButton;
	TextView thirdButton;
	final OrderListAdapter owner;

	OrderListViewHolder(OrderListAdapter owner) {
		this.owner = owner;
	}
}
