/*
 * Handles clicks on the left pane of the filter popup, reading the popup's currentMode to decide
 * what a row means. In city mode, row 0 applies its city and closes the popup. Other rows fill the
 * right pane from the sub-entry cache, report the city when the cache holds none, or fetch it
 * through loadCityData. In classify mode, row 0 applies its class and closes, and other rows fill
 * the right pane with that class's subclasses. Other modes ignore the click.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

final class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final FilterPopupWindow owner;

    ClassifyItemClickListener(FilterPopupWindow popupWindow) {
        owner = popupWindow;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
                                  final int position, final long itemId) {
        switch (owner.currentMode) {
            case FilterPopupWindow.MODE_CITY: // 城市
                // The previous selection is read before setSelectedIds overwrites it, so the
                // change checks below compare the old id with the clicked one.
                final int prevCityId = owner.cityAdapter.getSelectedId();
                final CityBean group = owner.cityAdapter.getCity(position);
                final int cityId = group.getCityid();
                owner.cityAdapter.setSelectedIds(position, cityId);

                if (position == 0) {
                    owner.currentCityId = cityId;
                    if (cityId != prevCityId) {
                        owner.callback.onCitySelected(cityId,
                                              group.getCityName());
                    }
                    // Row 0 empties the district list and passes position -1 to it before the
                    // popup closes.
                    owner.districtAdapter.setCitiesWithCurrent(null, null);
                    owner.districtAdapter.setSelectedIds(-1, cityId);
                    owner.popupWindow.dismiss();
                } else if (cityId != prevCityId) {
                    if (owner.loadedCityIds.get(cityId)) {
                        final ArrayList<CityBean> children = owner.subCities.get(cityId);
                        // A loaded city with a null or empty cached list has no sub-entries, so
                        // the city itself is reported as the choice.
                        if (children != null && children.size() > 0) {
                            owner.districtAdapter.setCitiesWithCurrent(
                                    group, children);
                        } else {
                            owner.callback.onCitySelected(cityId,
                                                  group.getCityName());
                        }
                    } else {
                        // The request carries the current shopClassId. CityListCallback later
                        // caches the reply and shows it on the right pane only if this city is
                        // still selected.
                        owner.loadCityData(cityId, owner.shopClassId,
                                   group.getCityName()
                        );
                    }
                }
                break;
            case FilterPopupWindow.MODE_CLASSIFY: // 分类
                final int prevShopClassId = owner.classifyAdapter.getSelectedId();
                final ShopClassify shopClassify = owner.classifyAdapter.getClassify(position);
                final int classifyId = shopClassify.getShopClassId();
                owner.classifyAdapter.setSelectedIds(position, classifyId);

                if (position == 0) {
                    owner.shopClassId = classifyId;
                    if (classifyId != prevShopClassId) {
                        owner.callback.onClassifySelected(classifyId,
                                                  shopClassify.getShopClassName());
                    }
                    owner.subClassifyAdapter.setSubClasses(null);
                    owner.subClassifyAdapter.setSelectedIds(-1, classifyId);
                    owner.popupWindow.dismiss();
                } else {
                    // Clicking the class that is already selected keeps the current subclass list
                    // unchanged.
                    if (classifyId != prevShopClassId) {
                        final ArrayList<ShopClassify.SubShopClassify> sub = shopClassify.getShopSubClassifyList();
                        owner.subClassifyAdapter.setSubClasses(sub);
                    }
                }
                break;
            default:
                break;
        }
    }
}
