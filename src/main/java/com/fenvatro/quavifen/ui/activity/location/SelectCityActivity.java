/*
 * Runs the city-selection screen: an indexed ListView of available cities with LocationHeaderView
 * as its first row, a search box and a letter side bar. onCreate wires the collaborators, reads
 * the current city and the guide flag from the Intent, sets the title and requests the city list.
 * CityListCallback sorts the response into cityList. The listener classes read the package-private
 * fields directly. Each path that picks a non-null city saves it, restarts MainActivity if the
 * city changed, and finishes this activity.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.city.CityAdapter;
import com.fenvatro.quavifen.widget.SideBar;
import com.fenvatro.quavifen.widget.TextCallback;

import java.util.ArrayList;

import quavifen.lib.ui.activity.TopBar;

/**
 * 选择城市
 */
public class SelectCityActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private EditText searchEditText;
	
	private SideBar sideBar;
	private TextView letterOverlay;

	/**
	 * When true, the MainActivity restart intent leaves out the action_main_restart extra.
	 */
	boolean fromGuide = false;
	
	/**
	 * Stays 0 when the Intent carries no city id. The select listeners compare it with the picked
	 * city to decide whether MainActivity restarts.
	 */
	int selectedCityId;
	private String selectedCityName;
	
	private LocationHeaderView headerView = null;
	
	/**
	 * Master list, passed by reference to cityAdapter. CityListCallback appends to it, and
	 * SearchTextWatcher filters from it.
	 */
	ArrayList<CityBean> cityList;
	
	// 可索引城市列表
	ListView cityListView;
	CityAdapter cityAdapter;
	CityComparator cityComparator;	

	HomeApi cityLoader;
	private TopBar titleBar;
	
	LocationManager cityManager;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select);
		titleBar = getTopBar();
		cityLoader = new HomeApi(this);
		cityManager = LocationManager.getInstance();

		headerView = new LocationHeaderView(SelectCityActivity.this, cityLoader, cityManager, new ActivityCitySelectListener(this));
		
		searchEditText = findViewById(R.id.search_text);
		searchEditText.addTextChangedListener(searchWatcher);

		
		cityList = new ArrayList<CityBean>();
		cityListView = findViewById(R.id.city_listview);
		// The header takes list position 0, so item clicks subtract one and side-bar jumps add
		// one. It is added before setAdapter, which older ListView versions require.
		cityListView.addHeaderView(headerView);
		cityAdapter = new CityAdapter(SelectCityActivity.this, cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(itemClickListener);

		sideBar = findViewById(R.id.city_sidebar);
		sideBar.setLetterListener(sideBarListener);

		// Must exist before the city-list response or any search arrives, since both sort with it.
		// It is created here, ahead of the request sent at the end of onCreate.
		cityComparator = new CityComparator();
		letterOverlay = findViewById(R.id.city_letterdialog);
		letterOverlay.setVisibility(View.GONE);
		sideBar.setOverlay(letterOverlay);

		Intent intent = getIntent();
		if (intent != null) {
			
			if (intent.hasExtra("param_select_city_id")) {
				selectedCityId = intent.getIntExtra("param_select_city_id", 0);
				selectedCityName = intent.getStringExtra("param_select_city_name");
			}
			

			if (intent.hasExtra("int_from_guide")) {
				fromGuide = intent.getBooleanExtra("int_from_guide", false);
			}
		}
		
		// 初始化界面显示
		
		if (selectedCityId > 0 && selectedCityName != null) {
			// The titled version with a visible left control needs both a positive id and a name.
			// Otherwise the plain title is used and the control is hidden.
			titleBar.setTitle(String.format(getString(R.string.city_select_title), selectedCityName));
			titleBar.setLeftVisible(true);
		} else {
			titleBar.setTitle(getString(R.string.city_select));
			titleBar.setLeftVisible(false);
		}

		/** 获取可用城市列表 **/

		cityLoader.getCityList(0, null, 0, new CityListCallback(this));
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		}
	}

	/**
	 * These listeners are field initializers, so they already exist when onCreate registers them.
	 */
	private TextCallback sideBarListener = new SideBarListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new CityListItemClickListener(this);

	private TextWatcher searchWatcher = new SearchTextWatcher(this);
}
