/*
 * Shows search results in an embedded NearbyFragment, set up from the key, type and map extras
 * that SearchActivity sends. The top bar holds a goods/shop radio pair and a map/list button, and
 * three sort buttons open FilterPopupWindow menus whose choices go to a SortChangeHandler.
 * searchType is the shared state: 2 means goods, anything else means shop. Switching it retargets
 * the fragment, refreshes its markers and resets every filter.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.nearby.NearbyFragment;
import com.fenvatro.quavifen.widget.FilterCallback;
import com.fenvatro.quavifen.widget.FilterPopupWindow;

import quavifen.lib.ui.activity.TopBar;

public class SearchResultActivity extends QuavifenBaseActivity implements OnClickListener {

	private HomeApi apiClient;

	private SessionManager userManager;

	private TopBar actionBar;

	private LinearLayout filterBar;

	private RadioGroup filterGroup;

	private RadioButton typeOneRadio;

	private RadioButton typeTwoRadio;

	private ImageView viewModeButton;

	/**
	 * Empty by default, so the title shows only the result label when no key extra arrives.
	 */
	private String keyword = "";

	RadioButton sortAllButton;
	RadioButton sortPriceButton;
	RadioButton sortSalesButton;

	private TextView titleText;

	NearbyFragment resultFragment;

	private boolean showMap = false;

	private FilterPopupWindow sortMenu;

	/**
	 * Filter state set by resetFilters: categoryId -1, cityId from the session's city or 1, and
	 * sortIndex 0.
	 */
	int categoryId;
	int cityId;
	int sortIndex;

	private FilterCallback sortListener = new SortChangeHandler(this);

	/**
	 * Stays 0 when no type extra arrives, and isGoodsSearch then treats the screen as a shop
	 * search.
	 */
	private int searchType;

	private boolean isGoodsSearch() {
		// 2 is the value SearchActivity sends for its goods name search.
		return searchType == 2;
	}

	private void updateViewModeIcon(boolean isMapView) {
		if (isMapView) {
			viewModeButton.setImageResource(R.drawable.actionbar_ic_map);
		} else {
			viewModeButton.setImageResource(R.drawable.actionbar_ic_list);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.type_one:
			// Acts only when switching from shop to goods, so tapping the type that is already
			// active does nothing.
			if (!isGoodsSearch()) {
				searchType = 2;

				resultFragment.showGoodsTab();
				resultFragment.refreshMarkers();
				resetFilters();
				filterGroup.setBackgroundResource(R.drawable.btn_type_one_bg);
				typeOneRadio.setChecked(true);
			}
			break;
		case R.id.type_two:
			// The mirror of the case above: it acts only when leaving goods mode.
			if (isGoodsSearch()) {
				searchType = 1;

				resultFragment.showShopTab();
				resultFragment.refreshMarkers();
				resetFilters();
				filterGroup.setBackgroundResource(R.drawable.btn_type_two_bg);
				typeTwoRadio.setChecked(true);
			}
			break;
		case R.id.sort_all_bar:
			sortMenu.showClassifyPopup(sortAllButton);
			break;
		case R.id.sort_price:
			// The middle button opens the area menu in goods mode and the sort menu in shop mode.
			if (isGoodsSearch()) {
				sortMenu.showAreaPopup(sortPriceButton);
			} else {
				sortMenu.showSortPopup(sortPriceButton);
			}
			break;
		case R.id.sort_like:
			sortMenu.showCityPopup(sortSalesButton);
			break;
		case R.id.view_mode:
			// The fragment switches first, and the icon is then set from what the fragment reports
			// afterwards.
			resultFragment.toggleMapView();
			updateViewModeIcon(resultFragment.isListShown());
			break;
		default:
			break;
		}
	}

	private void resetFilters() {
		categoryId = -1;
		// Falls back to city id 1 when the session has no city.
		if (userManager.hasCity()) {
			cityId = userManager.getCity().getCityid();
		} else {
			cityId = 1;
		}
		sortIndex = 0;

		// Fragment filters and menu state are reset together with the labels, which go back to
		// their onCreate texts.
		resultFragment.resetFilters();

		sortMenu.init();
		sortAllButton.setText(R.string.sort_classify);
		sortPriceButton.setText(R.string.sort_distance);
		sortSalesButton.setText(R.string.sort_city);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_activity);

		apiClient = new HomeApi(this);
		userManager = SessionManager.getInstance();

		resultFragment = new NearbyFragment();
		Intent intent = getIntent();
		if (intent != null) {
			// Each extra is applied only when present, and all of them reach the fragment before
			// the transaction below adds it.
			if (intent.hasExtra("intent_params_search_key")) {
				keyword = intent.getStringExtra("intent_params_search_key");
				resultFragment.setKeyword(keyword);
			}
			if (intent.hasExtra("intent_params_search_type")) {
				// The default of 2 applies only if the extra exists but does not hold an int.
				searchType = intent.getIntExtra("intent_params_search_type", 2);
				resultFragment.setMode(searchType);
			}
			if (intent.hasExtra("intent_params_show_map")) {
				showMap = true;
				resultFragment.setMapPending();
			}
		}

		titleText = findViewById(R.id.title);
		titleText.setText(getString(R.string.action_search_result) + keyword);

		sortAllButton = findViewById(R.id.sort_all_bar);
		sortAllButton.setText(R.string.sort_classify);
		sortAllButton.setOnClickListener(this);
		sortPriceButton = findViewById(R.id.sort_price);
		sortPriceButton.setText(R.string.sort_distance);
		sortPriceButton.setOnClickListener(this);
		sortSalesButton = findViewById(R.id.sort_like);
		sortSalesButton.setText(R.string.sort_city);
		sortSalesButton.setOnClickListener(this);

		// The fragment is added only after its keyword, mode and map flag have been set.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.result_container, resultFragment);
		transaction.commit();

		filterBar = (LinearLayout) getLayoutInflater().inflate(R.layout.home_nearby_actionbar_filter_bar, null);
		filterGroup = filterBar.findViewById(R.id.filters_group);
		typeOneRadio = filterGroup.findViewById(R.id.type_one);
		typeTwoRadio = filterGroup.findViewById(R.id.type_two);
		// The checked radio and the group background follow the incoming type, matching what
		// onClick sets on a switch.
		if (isGoodsSearch()) {
			typeOneRadio.setChecked(true);
			filterGroup.setBackgroundResource(R.drawable.btn_type_one_bg);
		} else {
			typeTwoRadio.setChecked(true);
			filterGroup.setBackgroundResource(R.drawable.btn_type_two_bg);
		}
		typeOneRadio.setOnClickListener(this);
		typeTwoRadio.setOnClickListener(this);

		viewModeButton = (ImageView) LayoutInflater.from(this).inflate(R.layout.nearby_actionbar_map_mode_bar, null);
		viewModeButton.setImageResource(R.drawable.actionbar_ic_map);
		// The inflated view is given R.id.view_mode so that onClick can route its taps.
		viewModeButton.setId(R.id.view_mode);
		viewModeButton.setOnClickListener(this);

		actionBar = getTopBar();
		actionBar.setCenterView(filterBar);
		actionBar.setRightView(viewModeButton);

		// showMap is used once here and then cleared.
		if (showMap) {
			updateViewModeIcon(false);
			showMap = false;
		}

		// sortListener is the handler that the menu reports choices to.
		sortMenu = new FilterPopupWindow(this);
		sortMenu.attach(apiClient, sortListener);
	}

}
