package com.fenvatro.quavifen.widget;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.nearby.FilterSortBean;

/**
 * 分类/城市/排序右侧列表点击事件的监听器
 */
final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Handles clicks on the right pane of the filter popup, picking the adapter from the owner's
     * currentMode. Each branch reads the adapter's getSelectedId() before marking the clicked row.
     * It reports the item through FilterCallback only when the clicked position differs from that
     * earlier value, then closes the popup in each of the four modes. City mode also stores the
     * picked id as currentCityId. Classify mode stores it as shopClassId, the class later sent
     * with city requests.
     */
    final FilterPopupWindow owner;

    FilterItemClickListener(FilterPopupWindow popupWindow) {
        owner = popupWindow;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
                                  final int position, final long itemId) {
        switch (owner.currentMode) {
            case FilterPopupWindow.MODE_CITY: // 城市
                final int prevCityId = owner.districtAdapter.getSelectedId();
                final CityBean city = owner.districtAdapter.getCity(position);
                final int cityId = city.getCityid();
                // currentCityId is set before the check, so it changes even when no callback
                // fires.
                owner.currentCityId = cityId;
                owner.districtAdapter.setSelectedIds(position, cityId);
                if (position != prevCityId) {
                    owner.callback.onCitySelected(cityId,
                                          city.getCityName());
                }
                owner.popupWindow.dismiss();
                break;
            case FilterPopupWindow.MODE_CLASSIFY: // 分类
                final int prevShopSubClassId = owner.subClassifyAdapter.getSelectedId();
                final ShopClassify.SubShopClassify shopSubClassify = owner.subClassifyAdapter.getSubClass(position);
                final int shopSubClassId = shopSubClassify.getSubId();
                // The subclass id replaces shopClassId, so later loadCityData calls from the left
                // pane send this subclass.
                owner.shopClassId = shopSubClassId;
                owner.subClassifyAdapter.setSelectedIds(position,
                                        shopSubClassId);
                if (position != prevShopSubClassId) {
                    owner.callback.onClassifySelected(shopSubClassId,
                                              shopSubClassify.getSubName());
                }
                owner.popupWindow.dismiss();
                break;
            // MODE_SORT uses filterAdapter and MODE_AREA uses sortAdapter.
            // Both report through onSortSelected.
            case FilterPopupWindow.MODE_SORT: // 排序
                final int prevSortId = owner.filterAdapter.getSelectedId();
                final FilterSortBean filter = owner.filterAdapter.getFilter(position);
                // The id and name come from the paired filter_ids and filter_names resources built
                // in initAdapters.
                final int filterId = filter.id;
                owner.filterAdapter.setSelectedIds(position, filterId);
                if (position != prevSortId) {
                    owner.callback.onSortSelected(filterId, filter.name);
                }
                owner.popupWindow.dismiss();
                break;
            case FilterPopupWindow.MODE_AREA: // 区域
                final int prevAreaId = owner.sortAdapter.getSelectedId();
                // sortAdapter holds the entries built from the sort_ids and sort_names resources.
                final FilterSortBean area = owner.sortAdapter.getFilter(position);
                final int areaId = area.id;
                owner.sortAdapter.setSelectedIds(position, areaId);
                if (position != prevAreaId) {
                    owner.callback.onSortSelected(areaId, area.name);
                }
                owner.popupWindow.dismiss();
                break;
            default:
                break;
        }
    }
}
