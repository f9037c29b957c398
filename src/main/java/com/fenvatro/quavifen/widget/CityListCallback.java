/*
 * Handles the reply to a city-list request made by FilterPopupWindow.loadCityData and writes it
 * into that popup's shared fields. It hides the loading dialog and stores the list as the
 * top-level cities while none are stored. It shows the list on both panes when it belongs to the
 * current city, or on the right pane when its city is still selected on the left. Replies for
 * other cities are cached, and a city with no sub-entries is reported straight to the callback.
 */
package com.fenvatro.quavifen.widget;

import com.fenvatro.quavifen.model.location.CityBean;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class CityListCallback implements
        ResponseCallback<ArrayList<CityBean>> {
    final FilterPopupWindow owner;
    private final int cityId;
    private final String cityName;

    CityListCallback(FilterPopupWindow popupWindow, final int id,
                     final String name) {
        owner = popupWindow;
        cityId = id;
        cityName = name;
    }

    @Override
    public final void onResponse(final ApiResponse<ArrayList<CityBean>> response) {
        owner.loadingDialog.dismiss();
        if (!response.isFailed()) {
            final ArrayList<CityBean> cityList = response.getData();
            if (cityList != null) {
                /*
                 * 记录第一次查询的省市列表
                 */
                if (owner.cities == null || owner.cities.size() <= 0) {
                    owner.cities = cityList;
                }
                /*
                 * 如果是当前使用的行政市的区, 则显示信息
                 */
                if (cityId == owner.currentCity.getCityid()) {
                    owner.showCities(cityList);
                } else if (cityId != owner.currentCity.getCityid() &&
                        owner.cityAdapter.getSelectedId() == cityId) {
                    // 在选中行政市二级目录下时,查询不是当前行政市的城市商圈
                    owner.districtAdapter.setCities(cityList);
                }
            }

            /*
             * 当查询非当前使用市的行政区时,记录加载信息.
             */
            if (cityId != owner.currentCity.getCityid()) {
                /*
                 * 记录加载的城市及加载数据的结果集
                 */
                owner.subCities.append(cityId, cityList);
                // A null list is cached as well. Later left-pane clicks on this city then see it
                // as loaded with no children and report the city directly instead of fetching
                // again.
                owner.loadedCityIds.append(cityId, true);
                if (cityList == null || cityList.size() == 0) {
                    owner.callback.onCitySelected(cityId,
                                          cityName);
                }
            }
        }
    }
}
