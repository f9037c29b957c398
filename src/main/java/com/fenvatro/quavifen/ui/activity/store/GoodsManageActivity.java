/*
 * Lists the session shop's goods with pull-to-refresh and load-more, filtered by a classify id and
 * two filter ids. loadGoods resets to page 1 and hands the answer to GoodsLoadCallback;
 * loadMoreGoods asks for the next page for GoodsLoadMoreCallback. The three filter buttons start
 * unclickable until GoodsLoadCallback enables them. Their clicks open popup menus, whose choices
 * ClassifyFilterListener writes back into the filter fields before reloading.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.shore.GoodsClassify;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter.goods.GoodsManageAdapter;
import com.fenvatro.quavifen.widget.FilterPopup;
import com.fenvatro.quavifen.widget.GoodsFilterCallback;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.LoadingViews;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

public class GoodsManageActivity extends QuavifenBaseActivity implements
		View.OnClickListener {

	private TopBar titleBar;
	GoodsApi goodsService;
	RefreshListView goodsListView;
	LoadingDialog loadingDialog;
	RadioButton firstFilterButton;
	RadioButton secondFilterButton;
	RadioButton thirdFilterButton;
	FilterPopup classifyPopup;
	/**
	 * Mirrors the goods the adapter shows; the load callback clears and refills it.
	 */
	ArrayList<StoreManageGoodsBean> goodsList = new ArrayList<StoreManageGoodsBean>();
	GoodsManageAdapter goodsAdapter;
	/**
	 * Static, so it is shared by every instance and outlives this screen. GoodsLoadCallback
	 * replaces it on each successful load.
	 */
	public static ArrayList<GoodsClassify> goodsClassifies;
	SessionManager appSession;

	int classifyId;
	int firstFilterId;
	int secondFilterId;
	GoodsFilterCallback filterListener = new ClassifyFilterListener(this);
	/**
	 * The page of the last request. loadGoods sets it to 1, and loadMoreGoods raises it before
	 * asking.
	 */
	int pageNumber = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_manage);
		goodsService = new GoodsApi(this);
		loadingDialog = new LoadingDialog(this);
		appSession = SessionManager.getInstance();
		// Starting filter values, sent with the first load below.
		classifyId = 10000;
		firstFilterId = 1;
		secondFilterId = 0;
		firstFilterButton = findViewById(R.id.rb_classify_first_sort);
		secondFilterButton = findViewById(R.id.rb_classify_second_sort);
		thirdFilterButton = findViewById(R.id.rb_classify_third_filter);
		// These stay unclickable until GoodsLoadCallback has classifies and a popup, since onClick
		// uses classifyPopup.
		firstFilterButton.setClickable(false);
		secondFilterButton.setClickable(false);
		thirdFilterButton.setClickable(false);
		goodsListView = findViewById(R.id.lv_store_manage_goods);
		goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
		goodsListView.initRefreshHeader(LoadingViews.createHeaderView(),
				new GoodsRefreshListener(this));
		goodsListView.attachLoadMoreFooter(LoadingViews.createFooterView(),
				new GoodsLoadMoreListener(this));
		goodsAdapter = new GoodsManageAdapter(this);
		goodsListView.setAdapter(goodsAdapter);
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("商品管理");
		loadGoods();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child result of RESULT_OK reloads from page 1, whatever the request code.
		if (resultCode == RESULT_OK) {
			loadGoods();
			goodsAdapter.notifyDataSetChanged();
		}
	}

	final void loadGoods() {
		pageNumber = 1;
		loadingDialog.show();
		goodsService.getShopItemList(appSession.getUser().getShopId(),
				classifyId, pageNumber, firstFilterId, secondFilterId,
				new GoodsLoadCallback(this));
	}

	final void loadMoreGoods() {
		// The page is raised before the request. For example, after loadGoods has set page 1, the
		// first call asks for page 2.
		pageNumber++;
		goodsService.getShopItemList(appSession.getUser().getShopId(),
				classifyId, pageNumber, firstFilterId, secondFilterId,
				new GoodsLoadMoreCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_classify_first_sort:
			classifyPopup.showSortMenu(firstFilterButton);
			break;
		case R.id.rb_classify_second_sort:
			classifyPopup.showFilterMenu(secondFilterButton);
			break;
		case R.id.rb_classify_third_filter:
			classifyPopup.showClassifyMenu(thirdFilterButton);
			break;
		default:
			break;
		}
	}
}
