/*
 * Builds the header that sits above the indexed city list: a located-city button, a recent-cities
 * grid and a hot-cities grid. The constructor fills each one from LocationManager and HomeApi.
 * When no default city is stored, it starts locating. LocationResultListener then updates the
 * button and launches the lookup whose callback sets locatedCity. The small listener classes read
 * the package-private fields and route each pick through selectListener, and retry re-runs
 * startLocating.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.city.CityNameAdapter;
import com.fenvatro.quavifen.ui.city.CitySimpleAdapter;
import com.fenvatro.quavifen.widget.MyGridView;

import quavifen.lib.widget.LoadingProgressView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 城市选择页头部视图
 */
public final class LocationHeaderView extends LinearLayout {

	TextView locateButton;
	TextView retryButton;
	LoadingProgressView loadingView;
	private TextView recentTitle;
	private MyGridView hotGrid;
	private MyGridView recentGrid;

	private Context context;
	LocationManager cityManager;
	CitySelectListener selectListener;
	HomeApi cityLoader;

	/**
	 * Grid positions index this list directly in RecentCityClickListener.
	 */
	LinkedList<CityBean> recentCities;
	ArrayList<CityBean> hotCities;

	/**
	 * Stays null until a stored default city exists or a location lookup succeeds.
	 */
	CityBean locatedCity;

	private CitySimpleAdapter hotAdapter;
	private CityNameAdapter recentAdapter;

	public LocationHeaderView(final Context context, HomeApi cityLoader, LocationManager cityManager, CitySelectListener selectListener) {

		super(context);
		this.context = context;
		this.cityManager = cityManager;
		this.selectListener = selectListener;
		this.cityLoader = cityLoader;

		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.city_select_header, this);

		this.cityManager = LocationManager.getInstance();
		locateButton = findViewById(R.id.city_located);
		locateButton.setOnClickListener(new LocatedCityClickListener(this));
		loadingView = findViewById(R.id.city_located_loading);
		retryButton = findViewById(R.id.city_located_retry);

		recentTitle = findViewById(R.id.recent_title);
		recentGrid = findViewById(R.id.recent_grid);
		hotGrid = findViewById(R.id.hot_grid);

		// A stored default city skips locating: its name goes on the button and the spinner is
		// hidden.
		locatedCity = this.cityManager.getDefaultCity();
		if (locatedCity != null) {
			locateButton.setText(locatedCity.getCityName());
			loadingView.setVisibility(View.GONE);
		} else {

			startLocating();
		}

		recentCities = this.cityManager.getCityHistory();
		// With no history, the recent title is hidden and the recent grid is left without an
		// adapter.
		if (recentCities != null && recentCities.size() > 0) {
			recentTitle.setVisibility(View.VISIBLE);
			recentAdapter = new CityNameAdapter(this.context, recentCities);
			recentGrid.setAdapter(recentAdapter);
		} else {

			recentTitle.setVisibility(View.GONE);
		}

		// Hot cities come from a static HomeApi call, not from the cityLoader instance. If there
		// are none, the hot grid gets no adapter.
		hotCities = HomeApi.getCities();
		if (hotCities != null && hotCities.size() > 0) {
			hotAdapter = new CitySimpleAdapter(this.context, hotCities);
			hotGrid.setAdapter(hotAdapter);
		} 

		retryButton.setOnClickListener(new RelocateClickListener(this));
		hotGrid.setOnItemClickListener(new HotCityClickListener(this));
		recentGrid.setOnItemClickListener(new RecentCityClickListener(this));
	}
	
	/**
	 * Shows only the spinner and subscribes locationListener. The result callback later hides the
	 * spinner and shows the button and retry again.
	 */
	final void startLocating() {
		loadingView.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.GONE);
		locateButton.setVisibility(View.GONE);
		
		cityManager.addListener(locationListener);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor calls startLocating.
	 */
	private LocationCallback locationListener = new LocationResultListener(this);
}
