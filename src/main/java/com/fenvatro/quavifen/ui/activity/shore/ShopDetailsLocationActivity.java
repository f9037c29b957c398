/*
 * Shows a shop and the user's current position on a Baidu map. onCreate reads shop_id, coordinates
 * and name from the intent, then shows a loading dialog and picks a current position. With GPS on
 * it registers ShopLocationListener with LocationManager and returns. With GPS off it uses a
 * stored location if there is one, and otherwise it uses fixed coordinates. The paths that finish
 * inside onCreate call finishLocating, which requests the shop detail through
 * ShopLocationCallback. showShopLocation centres the map on the shop and adds its marker, and the
 * locate button runs it too.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.homepage.ShopDetail;
import com.fenvatro.quavifen.model.location.LocationBean;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

import quavifen.lib.callback.GpsHelper;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.LoadingProgressDialog;

/**
 * 该类用来显示商户的位置
 */
public class ShopDetailsLocationActivity extends QuavifenBaseActivity implements
		View.OnClickListener {

	private MapView mapView;
	/**
	 * Obtained from mapView in onCreate; markers and map status changes go through it.
	 */
	BaiduMap baiduMap;

	TextView markerTextView;
	/**
	 * Holds the current-position marker added by addLocationMarker.
	 */
	Marker shopMarker;
	private Button locateButton;

	SessionManager userManager;
	GoodsApi shopRequest;
	LoadingProgressDialog loadingDialog;

	Context context;

	ShopDetail shopDetail;
	int shopId;
	String shopName;
	/**
	 * Current position for the user's marker, taken from LocationManager or from the fixed
	 * fallback.
	 */
	double currentLatitude, currentLongitude;
	/**
	 * Taken from the intent; both stay 0 when the intent lacks shop_latitude.
	 */
	private double shopLatitude, shopLongitude;
	private TopBar actionBar;
	private LinearLayout titleBar;
	private ImageView cartButton;
	private ImageView shareButton;
	private LocationManager locationManager;

	// Builds the text view shown for a marker
	static TextView createMarkerTextView(ShopDetailsLocationActivity activity,
			String text) {
		// Each call builds a new view and also stores it in markerTextView, so the field refers to
		// the latest marker view built.
		activity.markerTextView = new TextView(activity.context);
		// The arrow drawable takes the right slot of the left, top, right and bottom positions.
		activity.markerTextView.setCompoundDrawablesWithIntrinsicBounds(null,
				null, activity.getResources().getDrawable(R.drawable.shop_location_marker_arrow), null);
		activity.markerTextView.setGravity(Gravity.CENTER_VERTICAL);
		activity.markerTextView.setTextColor(Color.BLACK);
		activity.markerTextView.setBackgroundResource(R.drawable.shop_location_marker_bg);
		activity.markerTextView.setText(text);
		return activity.markerTextView;
	}

	/**
	 * The current coordinates must be set before this runs. It uses the same zIndex of 9 as the
	 * shop marker.
	 */
	void addLocationMarker() {
		// 绘制覆盖物
		LatLng point = new LatLng(currentLatitude, currentLongitude);
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.marker_mylocation);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(point)
				.icon(bitmap).zIndex(9);
		// 在地图上添加Marker，并显示
		shopMarker = (Marker) baiduMap.addOverlay(option);
	}

	/**
	 * Switches the dialog text from locating to loading and requests the shop detail with the
	 * user's uid, or an empty id for guests. With no positive shopId it closes the dialog itself
	 * and shows a toast, since no request is made.
	 */
	static void loadShopDetail(ShopDetailsLocationActivity activity) {
		activity.loadingDialog.setMessage("数据正在加载中...");
		activity.loadingDialog.show();
		if (activity.shopId > 0) {
			String userId = activity.userManager.isLoggedIn() ? activity.userManager
					.getUser().getUid() : "";
			activity.loadingDialog.show();
			activity.shopRequest.getShopDetail(activity.shopId, userId,
					new ShopLocationCallback(activity));
		} else {
			activity.loadingDialog.dismiss();
			activity.showToast("商铺不存在");
		}
	}

	/**
	 * Fallback used when no position is available; the marker is added straight away.
	 */
	final void useDefaultLocation() {
		currentLongitude = 113.271080;
		currentLatitude = 23.138984;
		addLocationMarker();
	}

	/**
	 * Locating is over: loads the shop detail, whose callback closes the loading dialog.
	 */
	final void finishLocating() {
		loadShopDetail(this);
	}

	/**
	 * Zoom level 13 frames the area around the shop. When the intent had no coordinates, both stay
	 * 0 and the map centres on 0,0.
	 */
	final void showShopLocation() {
		// 显示商铺所在位置附近
		LatLng cenpt = new LatLng(shopLatitude, shopLongitude);
		// 定义地图状态
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(13)
				.build();
		// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		// 改变地图状态
		baiduMap.setMapStatus(mMapStatusUpdate);

		// 绘制覆盖物
		LatLng point = new LatLng(shopLatitude, shopLongitude);
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.marker_shop);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(point)
				.icon(bitmap).zIndex(9);
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(option);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_cart:// 打开购物车
			Intent intent = new Intent(ShopDetailsLocationActivity.this,
					MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("action_shop_car_intent", true);
			startActivity(intent);
			break;

		case R.id.action_share_img:// 分享
			Intent intent2 = new Intent(ShopDetailsLocationActivity.this,
					InviterActivity.class);
			if (null != shopDetail && null != shopDetail.getShopUrl()
					&& !shopDetail.getShopUrl().equals("")) {
				intent2.putExtra("type", 2);
				intent2.putExtra("url", shopDetail.getShopUrl());
				intent2.putExtra("img", shopDetail.getShopPicsList().get(0));
				intent2.putExtra("name", shopDetail.getShopName());
				intent2.putExtra("more", shopDetail.getShopAddress());
				startActivity(intent2);
			} else {
				showToast("店铺分享链接为空" + "\n"
						+ (null == shopDetail ? "" : shopDetail.getShopUrl()));
			}

			break;
		// Lets the user re-centre the map on the shop.
		case R.id.locate_on_map:
			showShopLocation();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_details_location_layout);
		context = this;
		Intent shopIntent = getIntent();
		// All four extras are read only when shop_latitude is present. Otherwise shopId stays 0
		// and loadShopDetail later reports a missing shop.
		if (null != shopIntent && shopIntent.hasExtra("shop_latitude")) {
			shopId = shopIntent.getIntExtra("shop_id", 0);
			shopLatitude = shopIntent.getDoubleExtra("shop_latitude", 0);
			shopLongitude = shopIntent.getDoubleExtra("shop_longitude", 0);
			shopName = shopIntent.getStringExtra("shop_name");
		}
		loadingDialog = LoadingProgressDialog.create(context, "", "正在定位当前位置...");
		userManager = SessionManager.getInstance();
		locationManager = LocationManager.getInstance();
		shopRequest = new GoodsApi(this);
		actionBar = getTopBar();
		actionBar.setTitle("商家店铺");
		titleBar = (LinearLayout) LinearLayout.inflate(this,
				R.layout.action_bar_layout, null);
		cartButton = titleBar.findViewById(R.id.action_cart);
		shareButton = titleBar.findViewById(R.id.action_share_img);
		shareButton.setImageResource(R.drawable.action_share_applist);
		cartButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		actionBar.setRightView(titleBar);
		// ---------titlebar------end----------------------------------

		mapView = findViewById(R.id.shop_location_map);
		baiduMap = mapView.getMap();
		// 设置marker点击监听
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		locateButton = findViewById(R.id.locate_on_map);
		locateButton.setOnClickListener(this);
		loadingDialog.setMessage("正在定位当前位置...");
		loadingDialog.show();

		// Order of cases: GPS on with a known location registers the listener. GPS on without one
		// registers while retryCount is below 3, which holds on a first onCreate since the field
		// starts at 0. GPS off with a stored location uses it at once and shows both places.
		// Anything else falls back to the default.
		if (GpsHelper.isGpsEnabled(context)) {
			if (locationManager.hasLocation()) {
				locationManager.addListener(locationListener);
				// The GPS paths return without calling finishLocating, so the loading dialog stays
				// open past onCreate.
				return;
			} else if (retryCount < 3) {
				locationManager.addListener(locationListener);
				retryCount++;
				return;
			}
		} else {
			if (locationManager.hasLocation()) {
				LocationBean location = locationManager.getLocation();
				currentLongitude = location.getLongitude();
				currentLatitude = location.getLatitude();
				addLocationMarker();
				showShopLocation();
				finishLocating();
				return;
			}
		}
		// Reached when GPS is off with no stored location, or when GPS is on and retryCount has
		// reached 3. The map is not centred on the shop in this path.
		useDefaultLocation();
		finishLocating();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Baidu MapView needs the activity's resume, pause and destroy events forwarded to it.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Counts listener registrations made in onCreate; the check there stops them at 3.
	 */
	private int retryCount = 0;
	/**
	 * Created at construction with this activity, before onCreate runs.
	 */
	private LocationCallback locationListener = new ShopLocationListener(this);

}
