/*
 * Shows nearby shops or goods either as a list or on a Baidu map, swapping between the two inside
 * a ViewFlipper. Filter setters and tab switches update the search fields and call reloadData.
 * reloadData clears the map, shows the loading dialog and starts a shop or goods search, and its
 * callback fills shops or goods, draws markers and rebinds the list. The listener and callback
 * classes in this package read and write the fragment's package-private fields directly. Map view
 * lifecycle calls are forwarded from the fragment's own, and on resume the map is visible only
 * while the flipper shows its map child.
 */
package com.fenvatro.quavifen.ui.nearby;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.model.location.LocationBean;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.ui.adapter.SearchItemListener;
import com.fenvatro.quavifen.ui.adapter.SearchResultAdapter;
import com.fenvatro.quavifen.ui.adapter.ShopListAdapter;
import com.fenvatro.quavifen.ui.home.BaseFragment;
import com.fenvatro.quavifen.widget.Direction;
import com.fenvatro.quavifen.widget.FlipAnimator;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;
import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.widget.LoadingProgressDialog;

import java.util.ArrayList;

public final class NearbyFragment extends BaseFragment implements
		View.OnClickListener {
	public static int currentIndex = -1;

	private LocationManager locationManager;

	/**
	 * Ascending distance thresholds, in the unit DistanceUtil.getDistance returns; fitMapToMarkers
	 * finds which pair of thresholds brackets half the marker span to pick a zoom level.
	 */
	public static final int[] distanceLevels = new int[] { 1, 20, 50, 100,
			200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000,
			200000, 500000, 1000000, 2000000, 5000000 };
	private int categoryId;
	private int cityId;
	private double longitude;
	private double latitude;
	private int distanceLevel;
	private int sortOrder;
	private int pageSize = 10;
	private int pageIndex = 0;
	/**
	 * 1 selects shops and 2 selects goods; isGoodsMode tests for 2, and createMarkerOptions uses
	 * the shop icon only for 1.
	 */
	private int viewMode = 1;
	/**
	 * Set by setMapPending before the view exists, so onCreateView can flip straight to the map
	 * once the flipper is inflated.
	 */
	private boolean mapPending = false;
	private String keyword = "";
	private ViewFlipper viewFlipper;
	ListView listView;
	private MapView mapView;
	private Button locateButton;
	TextView goodLabel;
	TextView shopLabel;
	/**
	 * Positions of the markers last rendered, cleared at the start of each render and read by
	 * fitMapToMarkers.
	 */
	private ArrayList<LatLng> markerPositions = new ArrayList<LatLng>();
	Context context;
	private SearchItemListener itemClickListener = new GoodSelectListener(this);
	BaiduMap baiduMap;
	private HomeApi searchService;
	GoodsApi goodsService;
	ArrayList<Shop> shops;
	ArrayList<SearchGood> goods;
	ShopListAdapter shopAdapter;
	SearchResultAdapter goodAdapter;
	/**
	 * The current-location marker, kept so it can be removed before a new one is added and so taps
	 * on it are ignored.
	 */
	Marker locationMarker;
	/**
	 * The purchase dialog last built by showGoodsDetail; GoodsDetailCallback reuses it when the
	 * same goods id is shown again.
	 */
	GoodsBuyDialog detailDialog;

	SessionManager session;

	LoadingProgressDialog progressDialog;

	/**
	 * The icon follows viewMode, and every marker built here, like the location marker, uses
	 * z-index 9.
	 */
	private OverlayOptions createMarkerOptions(final LatLng pos) {
		BitmapDescriptor type;
		if (viewMode == 1) {
			type = BitmapDescriptorFactory.fromResource(R.drawable.shop_marker);
		} else {
			type = BitmapDescriptorFactory.fromResource(R.drawable.good_marker);
		}
		OverlayOptions newMarker = new MarkerOptions().position(pos).icon(type)
				.zIndex(9);
		return newMarker;
	}

	private void moveMapTo(final LatLng pos, final float level) {
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(pos).zoom(level)
						.build());
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	/**
	 * Replaces the dialog field without showing it; the caller shows the dialog afterwards.
	 */
	void showGoodsDetail(final GoodsDetail detail) {
		this.detailDialog = new GoodsBuyDialog(context, detail, true);
		detailDialog.setGoodsId(detail.getGoodsId());
	}

	/**
	 * Adds one marker per result, each tagged with its SearchGood under "marker_data" for
	 * MarkerClickListener, then refits the map; existing overlays are not removed here, and
	 * reloadData and refreshMarkers clear the map before markers are drawn.
	 */
	void renderGoodMarkers(final ArrayList<SearchGood> results) {
		markerPositions.clear();
		for (SearchGood g : results) {
			LatLng pos = new LatLng(g.getGoodsLatitude(), g.getGoodsLongitude());
			markerPositions.add(pos);
			OverlayOptions newMarker = createMarkerOptions(pos);
			Marker mMarker = (Marker) baiduMap.addOverlay(newMarker);
			Bundle data = new Bundle();
			data.putSerializable("marker_data", g);
			mMarker.setExtraInfo(data);
		}
		fitMapToMarkers();
	}

	/**
	 * Same steps as renderGoodMarkers, using Shop data.
	 */
	void renderShopMarkers(ArrayList<Shop> results) {
		markerPositions.clear();
		for (Shop g : results) {
			LatLng pos = new LatLng(g.getShopLatitude(), g.getShopLongitude());
			markerPositions.add(pos);
			OverlayOptions newMarker = createMarkerOptions(pos);
			Marker mMarker = (Marker) baiduMap.addOverlay(newMarker);
			Bundle data = new Bundle();
			data.putSerializable("marker_data", g);
			mMarker.setExtraInfo(data);
		}
		fitMapToMarkers();
	}

	/**
	 * Centres the map on the stored coordinates at zoom 14 and swaps the old location marker for a
	 * new one.
	 */
	private void showCurrentLocation() {
		LatLng pos = new LatLng(latitude, longitude);
		moveMapTo(pos, 14);
		BitmapDescriptor type = BitmapDescriptorFactory
				.fromResource(R.drawable.current_location);
		MarkerOptions newMarker = new MarkerOptions().position(pos).icon(type)
				.zIndex(9);
		if (this.locationMarker != null) {
			this.locationMarker.remove();
		}
		this.locationMarker = (Marker) baiduMap.addOverlay(newMarker);
	}

	/**
	 * Clears every overlay, shows the loading dialog unless it is already showing, and starts the
	 * search for the current mode; the callback dismisses the dialog.
	 */
	private void reloadData() {
		baiduMap.clear();
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		if (isGoodsMode()) {
			searchService.searchGoods(keyword, distanceLevel, categoryId,
					cityId, pageSize, pageIndex, new GoodsSearchCallback(this));
		} else {
			// The shop search also sends the coordinates, sort order and view mode; the goods
			// search sends none of these.
			searchService.getShopList(categoryId, cityId, keyword,
					distanceLevel, longitude, latitude, sortOrder, pageSize,
					pageIndex, viewMode, new ShopSearchCallback(this));
		}
	}

	boolean isGoodsMode() {
		return this.viewMode == 2;
	}

	// Centres and zooms the map so that all marker positions fit.
	private void fitMapToMarkers() {
		// Minimums start at 90 and 180 and maximums at 0, and only positive coordinates update
		// them, so a value of zero or below never enters the bounds.
		double minLatitude = 90;
		double minLongitude = 180;
		double maxLatitude = 0;
		double maxLongitude = 0;
		for (LatLng marker : this.markerPositions) {
			double lat = marker.latitude;
			double lng = marker.longitude;
			if (lat > 0) {
				maxLatitude = (maxLatitude > lat) ? maxLatitude : lat;
				minLatitude = (minLatitude < lat) ? minLatitude : lat;
			}
			if (lng > 0) {
				maxLongitude = (maxLongitude > lng) ? maxLongitude : lng;
				minLongitude = (minLongitude < lng) ? minLongitude : lng;
			}
		}
		// The latitude span is measured along longitude 0 and the longitude span along the
		// equator; the larger of the two, halved, is matched against distanceLevels.
		double latLen = DistanceUtil.getDistance(new LatLng(maxLatitude, 0),
				new LatLng(minLatitude, 0));
		double lngLen = DistanceUtil.getDistance(new LatLng(0, maxLongitude),
				new LatLng(0, minLongitude));
		double zoomsize = latLen > lngLen ? latLen : lngLen;
		double mapZoom = 0;
		zoomsize = DecimalArithmetic.divide(zoomsize, 2);
		int earthsize = 0;
		// Finds the i where distanceLevels[i-1] <= zoomsize < distanceLevels[i]; for a span of
		// 3000, zoomsize 1500 falls between 1000 and 2000 at i 7, so earthsize is 6 and mapZoom is
		// 19 - 6 + 1 = 14.
		for (int i = 1; i < distanceLevels.length; i++) {
			if (distanceLevels[i - 1] <= zoomsize
					&& zoomsize < distanceLevels[i]) {
				earthsize = i - 1;
				break;
			}
		}
		// When no bracket matches, for example with a single marker where zoomsize is 0, earthsize
		// stays 0 and the zoom is 20.
		mapZoom = distanceLevels.length - earthsize + 1;
		double newLatitude = maxLatitude;
		// With one distinct latitude the centre is that value; otherwise it is the midpoint of the
		// bounds, and the same holds for longitude below.
		if (maxLatitude != minLatitude) {
			double sum = DecimalArithmetic.add(minLatitude, maxLatitude);
			double avg = DecimalArithmetic.divide(sum, 2);
			newLatitude = avg;
		}
		double newLongitude = maxLongitude;
		if (maxLongitude != minLongitude) {
			double sum = DecimalArithmetic.add(minLongitude, maxLongitude);
			double avg = DecimalArithmetic.divide(sum, 2);
			newLongitude = avg;
		}
		LatLng pPos2 = new LatLng(newLatitude, newLongitude);
		moveMapTo(pPos2, (float) mapZoom);
	}

	/**
	 * Switches to shop mode and reuses cached shops when there are any; otherwise it searches
	 * again.
	 */
	public void showShopTab() {
		ArrayList<Shop> results = this.shops;
		this.viewMode = 1;
		if (results != null && results.size() > 0) {
			listView.setAdapter(this.shopAdapter);
			this.shopAdapter.setShops(results);
		} else {
			this.reloadData();
		}
	}

	/**
	 * Only records the mode; nothing is reloaded or redrawn.
	 */
	public void setMode(final int nMode) {
		this.viewMode = nMode;
	}

	/**
	 * Goods counterpart of showShopTab.
	 */
	public void showGoodsTab() {
		ArrayList<SearchGood> results = this.goods;
		this.viewMode = 2;
		if (results != null && results.size() > 0) {
			listView.setAdapter(this.goodAdapter);
			this.goodAdapter.setResults(results);
		} else {
			this.reloadData();
		}
	}

	/**
	 * Changing the category restarts from page 0 and searches immediately.
	 */
	public void setCategory(final int category) {
		categoryId = category;
		this.pageIndex = 0;
		this.reloadData();
	}

	/**
	 * Stores the keyword without searching; the next reload sends it.
	 */
	public void setKeyword(final String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Redraws markers from cached results for the current mode without a new request; with nothing
	 * cached, the map is left empty.
	 */
	public void refreshMarkers() {
		this.baiduMap.clear();
		if (this.isGoodsMode()) {
			if (this.goods != null && this.goods.size() > 0) {
				this.renderGoodMarkers(this.goods);
			}
		} else {
			if (this.shops != null && this.shops.size() > 0) {
				this.renderShopMarkers(this.shops);
			}
		}
	}

	/**
	 * Besides restarting from page 0, a city change resets sortOrder to -1.
	 */
	public void setCityId(int cityId) {
		this.cityId = cityId;
		this.sortOrder = -1;
		this.pageIndex = 0;
		this.reloadData();
	}

	/**
	 * Restores the category, city and distance defaults that onCreateView uses, but leaves the
	 * page as it is and does not reload.
	 */
	public void resetFilters() {
		this.categoryId = -1;
		if (session.hasCity()) {
			this.cityId = this.session.getCity().getCityid();
		} else {
			this.cityId = 1;
		}
		this.distanceLevel = 0;
	}

	public void setDistance(int level) {
		this.distanceLevel = level;
		this.pageIndex = 0;
		this.reloadData();
	}

	public void setMapPending() {
		this.mapPending = true;
	}

	/**
	 * Clears the pending flag and flips to whichever child is not showing, making the map visible
	 * only when it becomes the shown child.
	 */
	public void toggleMapView() {
		this.mapPending = false;
		if (this.isListShown()) {
			// display map
			FlipAnimator.flip(this.viewFlipper, Direction.LEFT_RIGHT);
			mapView.setVisibility(View.VISIBLE);
		} else {
			// display list
			FlipAnimator.flip(this.viewFlipper, Direction.RIGHT_LEFT);
			mapView.setVisibility(View.GONE);
		}
	}

	/**
	 * Child 0 of the flipper is the list; onResume treats child 1 as the map.
	 */
	public boolean isListShown() {
		return this.viewFlipper.getDisplayedChild() == 0;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.locate_button:
			this.showCurrentLocation();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.near_by, null);
		// Services, managers and the loading dialog are created first because reloadData at the
		// end of this method needs them.
		this.searchService = new HomeApi(this.getActivity());
		this.goodsService = new GoodsApi(this.getActivity());
		locationManager = LocationManager.getInstance();
		session = SessionManager.getInstance();
		progressDialog = LoadingProgressDialog.create(getActivity(), "",
				"数据正在加载中...");

		viewFlipper = view.findViewById(R.id.viewFlipper);
		listView = view.findViewById(R.id.lv_near_by);
		// The adapters use context, which onAttach sets before this method runs.
		goodAdapter = new SearchResultAdapter(context, itemClickListener);
		shopAdapter = new ShopListAdapter(context);
		listView.setAdapter(goodAdapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		mapView = view.findViewById(R.id.mv_near_by);
		baiduMap = this.mapView.getMap();
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		// Applies a map request made through setMapPending before the view existed.
		if (this.mapPending) {
			this.toggleMapView();
		}
		locateButton = view.findViewById(R.id.locate_button);
		this.locateButton.setOnClickListener(this);
		// Default filters: no category, the session's city or city 1, distance level 0 and sort
		// order -1.
		this.categoryId = -1;
		if (session.hasCity()) {
			this.cityId = this.session.getCity().getCityid();
		} else {
			this.cityId = 1;
		}
		if (locationManager.hasLocation()) {
			LocationBean loc = locationManager.getLocation();
			this.longitude = loc.getLongitude();
			this.latitude = loc.getLatitude();
		} else {
			// Fixed fallback coordinates, used when no location is known.
			this.longitude = 113.27108;
			this.latitude = 23.138984;
		}
		this.distanceLevel = 0;
		this.sortOrder = -1;
		this.pageSize = 10;
		this.pageIndex = 0;
		// reloadData clears the map before it searches, so the location marker is added after it
		// to survive that clear.
		this.reloadData();
		this.showCurrentLocation();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The MapView is destroyed with the view; the map is hidden in every teardown callback.
		mapView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the map view together with the fragment's view.
		mapView.onDestroy();
		mapView.setVisibility(View.GONE);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mapView.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to the map view and hides it until onResume decides again.
		mapView.onPause();
		mapView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Shows the map only when the flipper's map child is displayed, so resuming on the list
		// keeps the map hidden.
		if (viewFlipper.getDisplayedChild() == 1) {
			mapView.setVisibility(View.VISIBLE);
		} else {
			mapView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		mapView.setVisibility(View.GONE);
	}
}
