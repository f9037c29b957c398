/*
 * Lists the user's unpaid orders with pull-to-refresh and paging, lets the user select several,
 * and starts checkout for the selection. refreshOrders resets the page counter, the selection, the
 * select-all box and the total before loading page 1; loadNextPage raises the counter and loads
 * the next page. Each request goes through WaitPayOrderListCallback with its page number. Results
 * from checkout trigger a refresh.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.model.mine.OrderListBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;
import com.fenvatro.quavifen.ui.adapter2.WaitPayOrderAdapter;
import com.fenvatro.quavifen.ui.adapter2.SelectionListener;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.LoadingViews;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

/**
 * 待付款
 */
public class WaitPayOrderActivity extends QuavifenBaseActivity implements View.OnClickListener {
	/**
	 * Static so that the static loadNextPage can read it; it is set from the session user in
	 * onCreate.
	 */
	public static String userId = null;
	public RefreshListView refreshListView;

	private OrderApi orderApi;
	LoadingDialog loadingDialog;
	private TextView emptyView;

	private CheckBox selectAllBox;
	RelativeLayout bottomBar;
	TextView totalPriceText;
	private TextView payButton;

	private final int firstPage = 1;
	/**
	 * Page counter shared by refreshOrders, loadNextPage and the callback; it starts at firstPage.
	 */
	int currentPage = 1;
	public ArrayList<OrderListBean> orders = new ArrayList<OrderListBean>();
	public WaitPayOrderAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pay_order);
		loadingDialog = new LoadingDialog(this);
		orderApi = new OrderApi(this);
		userId = SessionManager.getInstance().getUser().getUid();
		refreshListView = findViewById(R.id.pay_order_list);
		emptyView = findViewById(R.id.pay_order_empty);
		emptyView.setVisibility(View.GONE);

		bottomBar = findViewById(R.id.pay_bottom);
		selectAllBox = findViewById(R.id.pay_select_all);
		totalPriceText = findViewById(R.id.pay_total_price);
		payButton = findViewById(R.id.pay_do);
		selectAllBox.setOnClickListener(this);
		payButton.setOnClickListener(this);
		// Both the header and the footer listeners hold this activity and call back into it.
		refreshListView.setRefreshHeader(LoadingViews.createHeaderView(), new WaitPayOrderRefreshListener(this));
		refreshListView.attachLoadMoreFooter(LoadingViews.createFooterView(), new WaitPayOrderLoadMoreListener(this));
		// adapterListener is a field initializer, so it is built before this line runs.
		adapter = new WaitPayOrderAdapter(this, adapterListener);
		refreshListView.setAdapter(adapter);
		// The first load is started before the title is set.
		refreshOrders();
		getTopBar().setTitle("待付款订单");
	}

	private SelectionListener adapterListener = new WaitPayOrderListener(this);

	public final void refreshOrders() {
		loadingDialog.show();
		totalPriceText.setText("0.0");
		selectAllBox.setChecked(false);
		currentPage = firstPage;
		// Clearing the adapter's selection together with the total and the select-all box keeps
		// them in agreement after a reload.
		adapter.clearSelection();
		// Every page asks for 20 orders. A shop id of "" means no
		// shop filter is passed.
		loadOrders(userId, "", currentPage, 20);
	}

	final void loadOrders(String userId, String shopId, int page, int pageSize) {
		// The page number is passed to the callback so that it can tell the first page from later
		// ones.
		orderApi.getOrderList(userId, shopId, 1, page, pageSize,
				new WaitPayOrderListCallback(this, page));
	}

	static void loadNextPage(WaitPayOrderActivity activity) {
		// The counter is raised before the request is sent, so the request asks for the new page.
		activity.currentPage++;
		activity.loadOrders(userId, "", activity.currentPage, 20);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both branches refresh on 30100, so the list reloads after checkout whether or not the
		// payment finished; a finished cancel (request code 0) reloads it too.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 30100 || requestCode == 0) {
				refreshOrders();
			}
		} else {
			if (requestCode == 30100) {
				refreshOrders();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_select_all:
			// The box has already toggled by the time onClick runs, so isChecked gives the new
			// state.
			adapter.selectAll(selectAllBox.isChecked());
			break;

		case R.id.pay_do:
			// Ids and shop names are joined with "_" in selection order: orders 11, 12 and 13 give
			// "11_12_13", and the names follow the same pattern.
			ArrayList<OrderListBean> selected = adapter.getSelectedItems();
			if (selected.size() > 0) {
				String ids = "";
				String names = "";
				for (int i = 0; i < selected.size(); i++) {
					OrderListBean orderListItem = selected.get(i);
					if (i == 0) {
						ids = orderListItem.getOrderId();
						names = orderListItem.getShopName();
					} else {
						ids += "_" + orderListItem.getOrderId();
						names += "_" + orderListItem.getShopName();
					}
				}
				Intent checkout = new Intent(this, OrderPayActivity.class);
				checkout.putExtra("params_order_id", ids);
				checkout.putExtra("params_order_name", names);
				// 30100 is the request code that onActivityResult checks for.
				startActivityForResult(checkout, 30100);
			} else {
				// With nothing selected, checkout is not started.
				showToast("请最少选择一项订单");
			}
			break;

		default:
			break;
		}
	}
}
