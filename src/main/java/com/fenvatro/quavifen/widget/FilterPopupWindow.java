/*
 * Builds a drop-down filter menu with two list panes and swaps their adapters by mode. The pairs
 * are class and subclass, city and district, or a single right-hand list of sort or area options.
 * The click listeners and response callbacks in this package read and write its package-private
 * fields directly, so currentMode, the selections, shopClassId and the city caches are shared
 * state among them. attach must run before any show method, because it sets the API, callback,
 * loading dialog, current city and caches. Class and city lists are fetched on first show and
 * reused once a non-empty list is stored.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.nearby.FilterSortBean;
import com.fenvatro.quavifen.ui.adapter3.CityAdapter;
import com.fenvatro.quavifen.ui.adapter3.CityListAdapter;
import com.fenvatro.quavifen.ui.adapter3.FilterSortAdapter;
import com.fenvatro.quavifen.ui.adapter3.ShopClassAdapter;
import com.fenvatro.quavifen.ui.adapter3.SubClassAdapter;

import quavifen.lib.widget.LoadingProgressDialog;

import java.util.ArrayList;

/**
 * 分类/城市/排序等筛选菜单
 */
public final class FilterPopupWindow extends PopupWindow {
    static final int MODE_CLASSIFY = 0x1000;
    static final int MODE_CITY = 0x1001;
    static final int MODE_SORT = 0x1002;
    static final int MODE_AREA = 0x1003;
    Context context;
    /**
     * This inner window is the one shown and dismissed. It holds the inflated layout, and its
     * dismissal is passed to FilterDismissListener.
     */
    PopupWindow popupWindow;
    /**
     * 加载动画
     */
    LoadingProgressDialog loadingDialog;
    FilterCallback callback;
    /**
     * Each show method sets this before showing, and every click in either pane reads it.
     */
    int currentMode = MODE_CLASSIFY;
    private ListView leftList;
    private ListView rightList;
    ShopClassAdapter classifyAdapter;
    SubClassAdapter subClassifyAdapter;
    CityAdapter cityAdapter;
    CityListAdapter districtAdapter;
    FilterSortAdapter filterAdapter;
    FilterSortAdapter sortAdapter;
    ArrayList<ShopClassify> classifies;
    /**
     * The class filter is set by left-pane row 0 and by subclass picks, and it is sent with every
     * city-list request.
     */
    int shopClassId = 0;
    ArrayList<CityBean> cities;

    CityBean currentCity;

    /**
     * Starts as the session city's id in attach, then is replaced by row 0 or district picks.
     * showCityPopup loads this id when no city list is stored.
     */
    int currentCityId = 0;

    /**
     * 商圈缓存
     */
    SparseArray<ArrayList<CityBean>> subCities;
    /**
     * 标记是否已经加载过的地区
     */
    SparseBooleanArray loadedCityIds;
    private SessionManager appContext;
    private HomeApi shopApi;
    private AdapterView.OnItemClickListener classifyClickListener = new ClassifyItemClickListener(this);
    private AdapterView.OnItemClickListener cityClickListener = new FilterItemClickListener(this);

    public FilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.more_pop_filter_menu, null);
        leftList = view.findViewById(R.id.id_left_menu_filter_list);
        leftList.setOnItemClickListener(classifyClickListener);
        rightList = view.findViewById(R.id.id_right_menu_filter_list);
        rightList.setOnItemClickListener(cityClickListener);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.setOnDismissListener(new FilterDismissListener(this));
    }

    /**
     * Rebuilds every adapter, dropping any earlier selections. The city adapter receives
     * currentCity, which stays null until attach has run.
     */
    public final void init() {
        initAdapters();
    }

    public final void attach(final HomeApi api, final FilterCallback listener) {
        shopApi = api;
        callback = listener;

        loadingDialog = LoadingProgressDialog.create(this.context, "", "正在为您拼命加载~~~");
        appContext = SessionManager.getInstance();
        // getCity must return a non-null city, because its id is read on the next line.
        currentCity = appContext.getCity();
        currentCityId = currentCity.getCityid();
        subCities = new SparseArray<ArrayList<CityBean>>();
        loadedCityIds = new SparseBooleanArray();

        initAdapters();
    }

    private void initAdapters() {
        classifyAdapter = new ShopClassAdapter(this.context);
        subClassifyAdapter = new SubClassAdapter(this.context);
        cityAdapter = new CityAdapter(this.context, this.currentCity);
        districtAdapter = new CityListAdapter(this.context);

        ArrayList<FilterSortBean> filters = new ArrayList<FilterSortBean>();
        // Ids and names are paired by index, so names needs at least as many entries as ids. For
        // example, three ids and three names give three options in resource order.
        int[] ids = context.getResources().getIntArray(R.array.filter_ids);
        String[] names = context.getResources().getStringArray(R.array.filter_names);
        for (int i = 0; i < ids.length; i++) {
            FilterSortBean bean = new FilterSortBean();
            bean.id = ids[i];
            bean.name = names[i];
            filters.add(bean);
        }
        filterAdapter = new FilterSortAdapter(this.context, filters);

        ArrayList<FilterSortBean> sorts = new ArrayList<FilterSortBean>();
        int[] sortIds = context.getResources().getIntArray(R.array.sort_ids);
        String[] sortNames = context.getResources().getStringArray(R.array.sort_names);
        for (int i = 0; i < sortIds.length; i++) {
            FilterSortBean bean = new FilterSortBean();
            bean.id = sortIds[i];
            bean.name = sortNames[i];
            sorts.add(bean);
        }
        sortAdapter = new FilterSortAdapter(this.context, sorts);
    }

    public final void showClassifyPopup(final View anchor) {
        currentMode = MODE_CLASSIFY;
        showPopup(anchor);

        // A stored non-empty list is shown at once. Otherwise the loading dialog stays up until
        // ShopClassifyCallback stores and shows the fetched list.
        if (classifies != null && classifies.size() > 0) {
            showClassifies(classifies);
        } else {
            loadingDialog.show();
            shopApi.getShopClasses(new ShopClassifyCallback(
                    this
            ));
        }
    }

    /**
     * 显示分类及子分类列表
     */
    final void showClassifies(final ArrayList<ShopClassify> shopClassifyList) {
        classifyAdapter.replaceClassifies(shopClassifyList);
        leftList.setAdapter(classifyAdapter);
        rightList.setAdapter(subClassifyAdapter);
    }

    public final void showCityPopup(final View anchor) {
        currentMode = MODE_CITY;
        showPopup(anchor);

        if (cities != null && cities.size() > 0) {
            showCities(cities);
        } else {
            loadCityData(currentCityId, shopClassId, "");
        }
    }

    final void loadCityData(final int cityId, final int shopClassId,
                            final String cityName) {
        loadingDialog.show();
        // Every id other than 1 is marked loaded as soon as the request starts. A second left-pane
        // click on that city then takes the cache path instead of starting another request.
        if (cityId != 1) {
            loadedCityIds.append(cityId, true);
        }
        shopApi.getCityList(cityId, "", shopClassId, new CityListCallback(
                this, cityId, cityName));
    }

    /**
     * 显示地区及商圈列表树形列表
     */
    final void showCities(final ArrayList<CityBean> cityList) {
        // Sums the shop counts of the new list into the adapter's current row 0 before
        // replaceCities runs. For example, counts 4, 0 and 6 give that row a count of 10.
        int totalNum = 0;
        for (int i = 0; i < cityList.size(); i++) {
            totalNum += cityList.get(i).getCityShopNum();
        }
        cityAdapter.getCity(0).setNum(totalNum);
        cityAdapter.replaceCities(cityList);
        leftList.setAdapter(cityAdapter);
        rightList.setAdapter(districtAdapter);
    }

    public final void showSortPopup(final View anchor) {
        currentMode = MODE_SORT;
        showPopup(anchor);
        // Sort and area modes clear the left pane and use only the right list.
        leftList.setAdapter(null);
        rightList.setAdapter(filterAdapter);
    }

    public final void showAreaPopup(final View anchor) {
        currentMode = MODE_AREA;
        showPopup(anchor);
        leftList.setAdapter(null);
        rightList.setAdapter(sortAdapter);
    }

    private void showPopup(final View anchor) {
        popupWindow.showAsDropDown(anchor);
        popupWindow.update();
    }
}
