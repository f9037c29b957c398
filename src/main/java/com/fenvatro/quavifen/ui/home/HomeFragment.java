/*
 * Builds the home screen: a pull-to-refresh shop list, with the banner, category grid and
 * empty-state text in headerLayout (handed to ShopAdapter), and a search bar shown in the middle
 * of the top bar. onCreateView wires views and listeners, requests banner slides for the session
 * city, fills the grid from HomeApi.getShopClassifies and starts the first shop load. loadShops
 * picks between the stored location fix, waiting on locationCallback, and fixed default
 * coordinates. Every request goes through loadShopsAtCity with a ShopLoadCallback for that page.
 * pageNumber and shops are shared with the helper listeners and callbacks, which advance, reset or
 * roll them back.
 */
package com.fenvatro.quavifen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.LocationCallback;
import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.homepage.SlideShow;
import com.fenvatro.quavifen.model.location.LocationBean;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.homepage.MessageActivity;
import com.fenvatro.quavifen.ui.activity.homepage.SearchActivity;
import com.fenvatro.quavifen.ui.activity.homepage.UserSignActivity;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;
import com.fenvatro.quavifen.ui.adapter.ShopAdapter;
import com.fenvatro.quavifen.ui.adapter.HomeClassifyAdapter;
import com.fenvatro.quavifen.ui.adapter.ShopClassifyListener;
import com.fenvatro.quavifen.ui.adapter.ShopActionListener;
import com.fenvatro.quavifen.widget.CycleListener;
import com.fenvatro.quavifen.widget.ImageCycleView;

import quavifen.lib.ui.LoadingViews;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.util.NetworkUtil;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private TextView cityText;

    private LinearLayout searchLayout;
    private ImageView messageIcon;
    private ImageView signIcon;
    private com.fenvatro.quavifen.api.HomeApi shopRepository;
    private LocationManager locationManager;
    private TopBar topBar;
    private LinearLayout headerLayout;

    private GridView classifyGrid = null;
    RefreshListView shopListView = null;
    TextView emptyText = null;
    private View headerView;
    private HomeClassifyAdapter classifyAdapter;
    /**
     * Counts location waits registered for page 1 while there is no fix; loadShopsAtCity sets it
     * back to 0, so the limit of 3 covers only waits since the last shop request. Example from 0:
     * three reloads with no fix and no callback in between register waits (0 to 1 to 2 to 3), and
     * the fourth falls through to the default city.
     */
    private int retryCount = 0;
    private boolean loading = false;
    /**
     * Page last requested: reload and HomeLocationListener set it to 1, HomeLoadMoreListener adds
     * 1, and ShopLoadCallback takes 1 back when a later page fails before any answer showed.
     */
    int pageNumber = 1;
    com.fenvatro.quavifen.SessionManager sessionManager;
    ShopAdapter shopAdapter;
    /**
     * Set to the attaching activity in onAttach and null until then; intents, inflation and API
     * calls use it.
     */
    Context context;
    ImageCycleView banner;
    /**
     * These listener objects are made once per fragment and each holds it; locationCallback is the
     * same instance every time loadShops registers a wait.
     */
    CycleListener slideShowClickListener = new SlideShowListener(
            this);
    private LocationCallback locationCallback = new HomeLocationListener(
            this);
    /**
     * Filled together by SlideShowLoadCallback, so banner image i belongs to slideShows.get(i),
     * which SlideShowListener reads on a click.
     */
    ArrayList<SlideShow> slideShows = new ArrayList<SlideShow>();
    ArrayList<String> slideImageUrls = new ArrayList<String>();
    private ArrayList<ShopClassify> classifies = new ArrayList<ShopClassify>();
    private ShopClassifyListener classifyClickCallback = new ClassifyClickListener(
            this);
    private ShopActionListener shopItemCallback = new HomeShopActionListener(
            this);
    /**
     * Shops in the order ShopAdapter shows them, kept in step by ShopLoadCallback;
     * ShopItemClickListener finds a row's shop here by subtracting the two header rows.
     */
    ArrayList<Shop> shops = new ArrayList<Shop>();
    private AdapterView.OnItemClickListener shopItemClickListener = new ShopItemClickListener(
            this);


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.city_text:
                intent = new Intent(context, SelectCityActivity.class);
                // The current city id and name are passed only when the session has a city;
                // otherwise the picker opens without these extras.
                if (sessionManager.hasCity()) {
                    intent.putExtra("param_select_city_id", sessionManager
                            .getCity().getCityid());
                    intent.putExtra("param_select_city_name", sessionManager
                            .getCity().getCityName());
                }
                intent.putExtra("int_from_guide", false);
                startActivity(intent);
                break;
            case R.id.search_layout:
                intent = new Intent(context,
                        SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.message_icon:
                if (sessionManager.isLoggedIn()) {
                    intent = new Intent(context,
                            MessageActivity.class);
                    startActivity(intent);
                    // Opening messages clears the dot and stores a count of 0, so onResume keeps
                    // the plain icon until the stored count rises again.
                    messageIcon.setImageResource(R.drawable.ic_def_message);
                    com.fenvatro.quavifen.SessionManager.saveOrderMsgNum(0);
                } else {
                    showToast("请您先登录，再查看信息");
                    com.fenvatro.quavifen.SessionManager
                            .startLoginActivity(context);
                }
                break;
            case R.id.sign_icon:
                if (sessionManager.isLoggedIn()) {
                    intent = new Intent(context,
                            UserSignActivity.class);
                    startActivity(intent);
                } else {
                    showToast("请您先登录，再进行签到");
                    com.fenvatro.quavifen.SessionManager
                            .startLoginActivity(context);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        sessionManager = com.fenvatro.quavifen.SessionManager.getInstance();
        locationManager = LocationManager.getInstance();
        shopListView = view.findViewById(R.id.shop_list);
        shopListView.setOnItemClickListener(shopItemClickListener);
        // context is already set here, because onAttach runs before onCreateView.
        headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.view_shop_header, null);
        banner = headerLayout.findViewById(R.id.banner);
        classifyGrid = headerLayout.findViewById(R.id.classify);
        emptyText = headerLayout.findViewById(R.id.empty_text);
        // The search bar is inflated without a parent and placed in the top bar by refreshHeader,
        // not in this fragment's layout.
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_search_bar, null);
        cityText = headerView.findViewById(R.id.city_text);
        String cityName;
        if (sessionManager.hasCity()) {
            cityName = sessionManager.getCity().getCityName();
        } else {
            cityName = "城市选择";
        }
        cityText.setText(cityName);
        searchLayout = headerView.findViewById(R.id.search_layout);
        messageIcon = headerView.findViewById(R.id.message_icon);
        signIcon = headerView.findViewById(R.id.sign_icon);
        refreshHeader();

        cityText.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        signIcon.setOnClickListener(this);

        // The refresh header restarts at page 1 through reload, and the load-more footer asks for
        // pageNumber plus 1.
        shopListView.initRefreshHeader(LoadingViews.createHeaderView(),
                new HomeRefreshListener(this));
        shopListView.attachLoadMoreFooter(LoadingViews.createFooterView(),
                new HomeLoadMoreListener(this));
        shopAdapter = new ShopAdapter(context, headerLayout, shopItemCallback);
        shopListView.setAdapter(shopAdapter);

        shopRepository = new com.fenvatro.quavifen.api.HomeApi(context);
        shopRepository.getSlideShows(sessionManager.getCity().getCityid(),
                new SlideShowLoadCallback(this));

        ArrayList<ShopClassify> shopClassifies = com.fenvatro.quavifen.api.HomeApi.getShopClassifies(context);
        // classifies outlives the view, so clearing it first keeps a recreated view from listing
        // each category twice.
        classifies.clear();
        classifies.addAll(shopClassifies);
        classifyAdapter = new HomeClassifyAdapter(context, classifies,
                classifyClickCallback);
        classifyGrid.setAdapter(classifyAdapter);

        // Requests the default city's page 1 at once, and reload then asks again by location or
        // registers a wait. Both are page-1 requests, and each successful page-1 answer replaces
        // the list, so whichever arrives last is shown. This call also resets retryCount, so
        // reload's wait counts from 0.
        loadShopsAtDefaultCity(1);
        reload();
        return view;
    }

    // 默认城市坐标
    private void loadShopsAtDefaultCity(int pageNumber) {
        // Always city id 1 at these fixed coordinates, whatever the session city, with the
        // caller's page number.
        loadShopsAtCity(1, 113.27108, 23.138984, pageNumber);
    }

    /**
     * Used by HomeLocationListener when locating fails; loads page 1 of the default city and
     * leaves pageNumber as it is.
     */
    static void loadDefaultCityShops(HomeFragment fragment) {
        fragment.loadShopsAtDefaultCity(1);
    }

    // 加载附近商家
    final void loadShopsAtCity(int cityId, double longitude, double latitude, int pageNumber) {
        retryCount = 0;
        // The callback keeps the page number it was made for, so a late answer is handled as that
        // page even if pageNumber has moved on.
        shopRepository.getNearbyShops(cityId, longitude, latitude, pageNumber, new ShopLoadCallback(this, pageNumber));
    }

    private void loadShopsByLocation(int pageNumber) {
        // Callers reach this only after hasLocation() was true; coordinates come from the stored
        // fix and the city id from the session.
        LocationBean locationBean = locationManager.getLocation();
        double lon = locationBean.getLongitude();
        double lat = locationBean.getLatitude();
        loadShopsAtCity(sessionManager.getCity().getCityid(), lon, lat, pageNumber);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHeader();
        }
    }

    private void refreshHeader() {
        if (topBar == null) {
            topBar = getTopBar();
        }
        topBar.resetToDefault();
        topBar.setCenterViewOnly(headerView);
    }

    final void reload() {
        pageNumber = 1;
        loadShops(pageNumber);
    }

    /**
     * Pages after 1 use the stored fix, or the default city when there is none. With network,
     * page 1 waits for the location callback, with up to 3 tries when there is no fix. Without
     * network it uses a stored fix. When neither path applies it falls back to the default city.
     */
    final void loadShops(int pageNumber) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (locationManager.hasLocation()) {
                if (pageNumber > 1) {
                    loadShopsByLocation(pageNumber);
                    return;
                }
                // Online with a fix, page 1 still waits for a new location instead of reusing the
                // stored one; HomeLocationListener then loads page 1.
                locationManager.addListener(locationCallback);
                return;
            }
            if (pageNumber > 1) {
                loadShopsAtDefaultCity(pageNumber);
                return;
            }
            // 定位重试，最多三次
            if (retryCount < 3) {
                // Example from retryCount 2: the wait is registered and the count becomes 3, so
                // the next call with no fix and no shop request in between skips this and loads
                // the default city below.
                locationManager.addListener(locationCallback);
                ++retryCount;
                return;
            }
        } else if (pageNumber > 1 && locationManager.hasLocation()) {
            loadShopsByLocation(pageNumber);
            return;
        } else if (locationManager.hasLocation()) {
            LocationBean locationBean = locationManager.getLocation();
            double lon = locationBean.getLongitude();
            double lat = locationBean.getLatitude();
            loadShopsAtCity(sessionManager.getCity().getCityid(), lon, lat, pageNumber);
            return;
        }
        // Reached online with no fix, page 1 and three waits already spent, or offline with no fix
        // for any page.
        loadShopsAtDefaultCity(pageNumber);
    }

    /**
     * Jumps only when the first visible row is past position 6, a count that includes header rows;
     * near the top it does nothing.
     */
    public final void scrollToTop() {
        if ((shopListView != null)
                && (shopListView.getFirstVisiblePosition() > 6)) {
            shopListView.setSelection(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 6010 is the request code ClassifyClickListener uses for AllClassifyActivity.
        if (resultCode == Activity.RESULT_OK && 6010 == requestCode) {
            // A missing id reads as -2, and only ids above 0 switch to the category tab, the same
            // way a direct grid tap does.
            int categoryId = data.getIntExtra("select_classify_id", -2);
            String categoryName = data.getStringExtra("select_classify_name");
            if (categoryId > 0) {
                CategoryFragment.pendingCategoryIndex = categoryId;
                CategoryFragment.allCategoryLabel = categoryName;
                MainActivity main = (MainActivity) this.getActivity();
                main.onClick(main.findViewById(R.id.rb_main_category));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.stopCycle();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = this.getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始轮播
        banner.startCycle();
        setMessageIcon(sessionManager.getOrderMsgNum() > 0);
    }

    public final void setMessageIcon(boolean haveNewMsg) {
        if (haveNewMsg) {
            messageIcon.setImageResource(R.drawable.ic_message_point);
        } else {
            messageIcon.setImageResource(R.drawable.ic_def_message);
        }
    }
}
