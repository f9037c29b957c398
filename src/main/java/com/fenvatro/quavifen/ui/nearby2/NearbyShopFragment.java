/*
 * Shows shops near the user's position both as a pull-to-refresh list and as markers on a Baidu
 * map, switched by a ViewFlipper. Loading starts in onCreateView through requestLocation, which
 * either waits for a location callback or falls back to a cached or default position; each outcome
 * reaches loadNearbyShops, which fetches page one, while loadMoreShops fetches later pages. The
 * listener and callback classes read and write this fragment's package-private fields (position,
 * filters, pageIndex, adapter, list and map), so every request uses the values current at call
 * time.
 */
package com.fenvatro.quavifen.ui.nearby2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.model.location.LocationBean;
import com.fenvatro.quavifen.ui.adapter3.ShopAdapter;
import com.fenvatro.quavifen.ui.home.BaseFragment;
import com.fenvatro.quavifen.widget.Direction;
import com.fenvatro.quavifen.widget.FlipAnimator;

import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.util.NetworkUtil;
import quavifen.lib.ui.LoadingViews;
import quavifen.lib.widget.LoadingProgressDialog;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

/**
 * 商家列表和地图
 */
public final class NearbyShopFragment extends BaseFragment implements
		OnClickListener {
	
	/**
	 * Category to apply the next time the view is created; onCreateView copies it when it is zero
	 * or more and resets it to -1, so it is used once.
	 */
	public static int pendingCategoryId;
	static {
		pendingCategoryId = -1;
	}
	
	/**
	 * Ascending distance thresholds matched by zoomToShops against half the larger span of the
	 * shown shops. The matched index becomes the zoom level, so changing the entries or their
	 * count (19) shifts every level.
	 */
	public static final int[] distanceSteps = { 1, 20, 50, 100, 200, 500,
			1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000,
			500000, 1000000, 2000000, 5000000 };
	
	/**
	 * Set in onAttach, which runs before onCreateView, so the adapter and views built there can
	 * use it.
	 */
	Context context;
	
	HomeApi shopApi;
	private SessionManager userManager;
	private LocationManager locationManager;
	LoadingProgressDialog loadingDialog;
	
	private final String keyword = "";
	int pageSize = 10;
	/**
	 * Page last requested: loadNearbyShops resets it to startPage, loadMoreShops advances it, and
	 * MoreShopsCallback takes it back on failure.
	 */
	int pageIndex = 1;
	private final int startPage = 1;
	/**
	 * Counts listener registrations made while the network is up but no location is held; reset by
	 * loadNearbyShops.
	 */
	private int retryCount = 0;
	
	TextView addressView;
	private ViewFlipper viewFlipper;
	private final LocationCallback locationListener = new MapLocationListener(
			this);
	/**
	 * Positions of the latest batch of shop markers, rebuilt by addShopMarkers and read by
	 * zoomToShops.
	 */
	final ArrayList<LatLng> shopPoints = new ArrayList<LatLng>();
	
	int categoryId;
	int cityId;
	int range;
	double longitude;
	double latitude;
	int sortOrder;
	
	ShopAdapter adapter;
	RefreshListView listView;
	
	private MapView mapView;
	BaiduMap baiduMap;
	private Button locateButton;
	/**
	 * Holds the centre marker, not a shop marker; MarkerClickListener compares against it.
	 */
	Marker selectedMarker;
	TextView infoWindowView;
	
	/**
	 * 重新获取位置
	 */
	final void requestLocation() {
		// NearbyShopsCallback dismisses this dialog when the first page answers.
		loadingDialog.setMessage("正在定位当前位置...");
		loadingDialog.show();
		
		if (NetworkUtil.isNetworkAvailable(context)) {
			// With a location already held, only the listener is added and MapLocationListener
			// continues the flow.
			if (locationManager.hasLocation()) {
				locationManager.addListener(locationListener);
				return;
			}
			
			// Without a location, three calls in a row register the listener; the fourth, with no
			// load in between, falls through to the fallback below.
			if (retryCount < 3) {
				locationManager.addListener(locationListener);
				retryCount++;
				return;
			}
		}
		
		// 2.网络不可用或者重试超次
		if (locationManager.hasLocation()) {
			LocationBean location = locationManager.getLocation();
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			addressView.setText(location.getlAddress());
			// 已经有定位信息
			showCenterMarker();
			loadNearbyShops();
		} else {
			// 3.使用默认地址
			useDefaultLocation();
		}
	}
	
	/**
	 * 使用默认地址
	 */
	final void useDefaultLocation() {
		// The same coordinates onCreateView starts with.
		longitude = 113.271080;
		latitude = 23.138984;
		addressView.setText("示例市示例路1号");
		showCenterMarker();
		loadNearbyShops();
	}
	
	/**
	 * 显示Marker
	 */
	final void showCenterMarker() {
		// 定位marker
		LatLng myPosition = new LatLng(latitude, longitude);
		// Centres on the stored position at zoom 14. When shops arrive, addShopMarkers later moves
		// and zooms the map again to fit them.
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.target(myPosition).zoom(14).build());
		baiduMap.setMapStatus(u);
		BitmapDescriptor yellowMarker = BitmapDescriptorFactory.fromResource(R.drawable.center_marker);
		OverlayOptions yellowLocationOption = new MarkerOptions().position(
				myPosition).icon(yellowMarker).zIndex(9);
		// Only one centre marker is kept: the old one is removed before the new overlay is stored.
		if (selectedMarker != null) {
			selectedMarker.remove();
		}
		selectedMarker = (Marker) (baiduMap.addOverlay(yellowLocationOption));
	}
	
	/**
	 * 获取附近商家
	 */
	final void loadNearbyShops() {
		retryCount = 0;
		pageIndex = startPage;
		// Clears every overlay, including the centre marker, which NearbyShopsCallback redraws on
		// success.
		baiduMap.clear();
		loadingDialog.setMessage("正在为您加载附近数据...");
		loadingDialog.show();
		// Filters and position are read from the fields here, so the setters assign them before
		// calling this.
		shopApi.getShopList(categoryId, cityId, keyword, range, longitude,
				latitude, sortOrder, pageSize, pageIndex, 1, new NearbyShopsCallback(this));
	}
	
	/**
	 * 加载下一页商家
	 */
	void loadMoreShops() {
		// Clears every overlay, so after the response only the newest page's shops have markers.
		// The page number advances before the request; MoreShopsCallback takes it back if it fails.
		baiduMap.clear();
		pageIndex = pageIndex + 1;
		shopApi.getShopList(categoryId, cityId, keyword, range, longitude,
				latitude, sortOrder, pageSize, pageIndex, 1, new MoreShopsCallback(this));
	}
	
	/**
	 * 创建显示商家名称的气泡
	 */
	TextView createInfoWindowView(Shop shop) {
		// Builds a fresh view on each call and keeps the latest in infoWindowView, with the
		// drawable to the right of the name.
		infoWindowView = new TextView(context);
		infoWindowView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.go), null);
		infoWindowView.setGravity(Gravity.CENTER_VERTICAL);
		infoWindowView.setTextColor(0xFF000000);
		infoWindowView.setBackgroundResource(R.drawable.mapbubble);
		infoWindowView.setText(shop.getShopName());
		return infoWindowView;
	}
	
	/**
	 * 在地图上标出商家
	 */
	void addShopMarkers(ArrayList<Shop> shops) {
		// Replaces the previous batch's points, so the zoom fits only these shops.
		shopPoints.clear();
		for (Shop shop : shops) {
			LatLng position = new LatLng(shop.getShopLatitude(), shop.getShopLongitude());
			shopPoints.add(position);

			BitmapDescriptor yellowMarker = BitmapDescriptorFactory.fromResource(R.drawable.symbol_1);
			OverlayOptions yellowLocationOption = (new MarkerOptions())
					.position(position).icon(yellowMarker).zIndex(9);
			Marker clickMarker = (Marker) (baiduMap.addOverlay(yellowLocationOption));

			Bundle bundle = new Bundle();
			// MarkerClickListener reads the Shop back from this key.
			bundle.putSerializable("marker_data", shop);
			clickMarker.setExtraInfo(bundle);
		}
		zoomToShops();
	}
	
	/**
	 * 地图调整到合适位置
	 */
	final void zoomToShops() {
		// The bounds start inverted, so the first positive value sets both max and min; a latitude
		// or longitude of zero or below leaves that axis unchanged.
		double maxLat = 0.0d;
		double maxLon = 0.0d;
		double minLat = 90.0d;
		double minLon = 180.0d;
		for (LatLng point : shopPoints) {
			double latitude = point.latitude;
			double longitude = point.longitude;
			if (latitude > 0.0d) {
				if (maxLat <= latitude) {
					maxLat = latitude;
				}
				if (minLat >= latitude) {
					minLat = latitude;
				}
			}
			if (longitude > 0.0d) {
				if (maxLon <= longitude) {
					maxLon = longitude;
				}
				if (minLon >= longitude) {
					minLon = longitude;
				}
			}
		}
		// Height is measured between the two latitudes at longitude 0, and width between the two
		// longitudes at latitude 0.
		double height = DistanceUtil.getDistance(new LatLng(maxLat, 0.0d),	new LatLng(minLat, 0.0d));
		double width = DistanceUtil.getDistance(new LatLng(0.0d, maxLon),	new LatLng(0.0d, minLon));
		double diff = width > height ? width : height;
		// Half the larger span; for example, a width of 3000 and a height of 1000 give a diff of
		// 1500.
		diff = DecimalArithmetic.divide(diff, 2.0d);
		
		// 缩放：正向
		int countIndex = 0;
		// Finds the step pair around diff: 1500 lies between 1000 (index 6) and 2000, so
		// countIndex becomes 6. A diff below 1, or of 5000000 or more, matches nothing and keeps
		// 0.
		for (int i = 1; i < distanceSteps.length; i++) {
			if (distanceSteps[i - 1] <= diff
					&& diff < distanceSteps[i]) {
				countIndex = i - 1;
				break;
			}
		}
		// 百度地图的缩放级别是反向的
		int mapZoomLevel = distanceSteps.length - countIndex + 1;
		
		// 经纬度
		double centerLatitude = maxLat;
		// When both bounds are equal the value is used as is; otherwise the midpoint is taken
		// through DecimalArithmetic.
		if (maxLat != minLat) {
			centerLatitude = DecimalArithmetic.divide(
					DecimalArithmetic.add(minLat, maxLat), 2.0d);
		}
		double centerLongitude = maxLon;
		if (maxLon != minLon) {
			centerLongitude = DecimalArithmetic.divide(
					DecimalArithmetic.add(minLon, maxLon), 2.0d);
		}
		LatLng target = new LatLng(centerLatitude, centerLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.target(target).zoom(mapZoomLevel).build());
		baiduMap.setMapStatus(u);
	}
	
	public final void scrollListToTop() {
		// Jumps to the first row only when the list is visible and its first visible position is
		// above 6.
		if (listView != null && listView.getVisibility() == View.VISIBLE) {
			if (listView.getFirstVisiblePosition() > 6) {
				listView.setSelection(0);
			}
		}
	}
	
	/**
	 * Each setter stores its filter, returns to the first page and reloads; setCityId also resets
	 * sortOrder to -1.
	 */
	public final void setCategory(int categoryId) {
		this.categoryId = categoryId;
		pageIndex = startPage;
		loadNearbyShops();
	}
	
	/**
	 * Flipper child 0 is the list and child 1 the map; the MapView is made visible only with the
	 * map side.
	 */
	public final void toggleView() {
		if (isListShown()) {
			FlipAnimator.flip(viewFlipper, Direction.LEFT_RIGHT);
			mapView.setVisibility(View.VISIBLE);
		} else {
			FlipAnimator.flip(viewFlipper, Direction.RIGHT_LEFT);
			mapView.setVisibility(View.GONE);
		}
	}
	
	public final void setCityId(int cityId) {
		this.cityId = cityId;
		sortOrder = -1;
		pageIndex = startPage;
		loadNearbyShops();
	}
	
	public final void setRange(int range) {
		this.range = range;
		pageIndex = startPage;
		loadNearbyShops();
	}
	
	public final boolean isListShown() {
		return viewFlipper.getDisplayedChild() == 0;
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// The locate button only recentres on the stored position; it neither requests a new
		// location nor reloads shops.
		switch (view.getId()) {
		case R.id.btn_location:
			// 定位
			showCenterMarker();
			break;
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_nearby_shores, null);
		shopApi = new HomeApi(getActivity());
		locationManager = LocationManager.getInstance();
		userManager = SessionManager.getInstance();
		loadingDialog = LoadingProgressDialog.create(getActivity(), "", "数据正在加载中...");
		viewFlipper = root.findViewById(R.id.vf_nearbyshops);
		listView = root.findViewById(R.id.lv_nearbyshops);
		adapter = new ShopAdapter(context);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// Pull-to-refresh reruns requestLocation, while the footer's load-more calls
		// loadMoreShops.
		listView.initRefreshHeader(LoadingViews.createHeaderView(),	new PullRefreshListener(this));
		listView.attachLoadMoreFooter(LoadingViews.createFooterView(), new LoadMoreListener(this));
		listView.setAdapter(adapter);

		mapView = root.findViewById(R.id.mv_nearbyshop);
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		addressView = root.findViewById(R.id.tv_location);
		locateButton = root.findViewById(R.id.btn_location);
		locateButton.setOnClickListener(this);

		// 分类
		categoryId = -1;
		if (pendingCategoryId >= 0) {
			categoryId = pendingCategoryId;
			pendingCategoryId = -1;
		}

		// 城市
		if (userManager.hasCity()) {
			cityId = userManager.getCity().getCityid();
		} else {
			cityId = 0;
		}

		// 基础数据
		range = 4;
		longitude = 113.27108;
		latitude = 23.138984;
		sortOrder = -1;
		pageSize = 10;
		pageIndex = 0;

		// 地图
		requestLocation();
		return root;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		mapView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		mapView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onDetach() {
		super.onDetach();
		mapView.setVisibility(View.GONE);
	}
	
	/**
	 * The MapView's own pause and resume are forwarded, and each teardown step hides it; onResume
	 * shows it again only when child 1, the map, is displayed.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		mapView.onPause();
		mapView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		mapView.onResume();
		if (viewFlipper.getDisplayedChild() == 1) {
			mapView.setVisibility(View.VISIBLE);
		} else {
			mapView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		mapView.setVisibility(View.GONE);
	}
}
