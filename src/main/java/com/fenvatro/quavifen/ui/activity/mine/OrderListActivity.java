/*
 * Shows a paged, pull-to-refresh list of orders filtered by the uid, mshopid and type intent
 * extras. onCreate stores those extras in static fields, attaches refresh-header and
 * load-more-footer listeners, titles the screen from the type and calls refreshOrders. Both
 * refreshOrders and loadNextPage go through loadOrders. loadOrders shows the loading dialog and
 * calls OrderApi.getOrderList with a page size of 20, handing OrderListLoadCallback the page
 * number it asked for.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.model.mine.OrderListBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.OrderActionListener;
import com.fenvatro.quavifen.ui.adapter2.OrderListAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.LoadingViews;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

/**
 * 订单
 * 
 */
public class OrderListActivity extends QuavifenBaseActivity {
	/**
	 * These are static, so every instance shares them. Each onCreate overwrites them from its own
	 * intent, and the static helpers loadNextPage and isShopOrder read them.
	 */
	public static String userUid = null;
	public static String shopId = null;
	public static int orderType;

	private TopBar titleBar;
	private OrderApi orderApi;

	ArrayList<OrderListBean> orderCache;

	private Activity activity;

	public ArrayList<OrderListBean> orders;
	public RefreshListView listView;

	private String title = "全部订单";

	public OrderListAdapter adapter = null;

	/**
	 * One-based page cursor. refreshOrders resets it to 1 and loadNextPage increments it before
	 * loading, so from a fresh list two load-more calls request pages 2 and 3.
	 */
	int pageIndex = 1;

	LoadingDialog loadingDialog;

	private OrderActionListener itemListener = new OrderItemListener(this);

	static void loadNextPage(OrderListActivity activity) {
		activity.pageIndex++;
		activity.loadOrders(userUid, shopId, orderType, activity.pageIndex, 20);
	}

	final void loadOrders(String uid, String shopid, int type, int page, int pagesize) {
		loadingDialog.show();

		orderApi.getOrderList(uid, shopid, type, page, pagesize, new OrderListLoadCallback(this, page));

	}

	// True when the list was opened with a non-empty shop id.
	static boolean isShopOrder() {
		return shopId != null && shopId.length() > 0;
	}

	/**
	 * 刷新订单数据回到第一页
	 */
	public final void refreshOrders() {
		pageIndex = 1;
		loadOrders(userUid, shopId, orderType, pageIndex, 20);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK reloads from page 1. notifyDataSetChanged runs at once, before the new
		// page arrives.
		if (resultCode == RESULT_OK) {
			refreshOrders();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity);
		activity = this;
		loadingDialog = new LoadingDialog(this);
		orderApi = new OrderApi(this);

		orders = new ArrayList<OrderListBean>();
		userUid = this.getIntent().getStringExtra("uid");
		shopId = this.getIntent().getStringExtra("mshopid");

		orderType = this.getIntent().getIntExtra("type", 0);
		listView = findViewById(R.id.listview_order);
		listView.setRefreshHeader(LoadingViews.createHeaderView(), new OrderListRefreshListener(this));
		listView.attachLoadMoreFooter(LoadingViews.createFooterView(), new OrderListLoadMoreListener(this));

		adapter = new OrderListAdapter(this, this.orders, listView, activity, itemListener);
		listView.setAdapter(adapter);
		if (titleBar == null) {
			titleBar = getTopBar();
		}
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		switch (orderType) {
			case 0:
				title = "全部订单";
				break;
			case 1:
				title = "待付款订单";
				break;
			// Type 2 falls through to case 7 and gets the same title. Type 4 and unknown types
			// fall to the default.
			case 2:

			case 7:
				title = "待发货订单";
				break;
			case 3:
				title = "待确认订单";
				break;
			case 5:
				title = "退货/售后订单";
				break;
			case 6:
				// The type 6 title depends on whether a uid extra was passed.
				if (userUid != null) {

					title = "待评价订单";
				} else {

					title = "待确认订单";
				}
				break;
			default:
				title = "全部订单";
		}
		titleBar.setTitle(title);

		refreshOrders();
	}

}
