/*
 * Applies the filter popup's choices to the search results. Category, sort and city each update a
 * button label, the activity's stored id and the result fragment. Closing the popup unchecks all
 * three buttons.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import com.fenvatro.quavifen.widget.FilterCallback;

final class SortChangeHandler implements FilterCallback {
    final SearchResultActivity activity;
    SortChangeHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        activity.sortAllButton.setChecked(false);
        activity.sortPriceButton.setChecked(false);
        activity.sortSalesButton.setChecked(false);
    }

    @Override
    public final void onClassifySelected(int id, String name) {
        // Choosing the value already in effect does nothing: the label keeps its text and the
        // fragment gets no call.
        if (activity.categoryId != id) {
            activity.sortAllButton.setText(name);
            activity.categoryId = id;
            activity.resultFragment.setCategory(id);
        }
    }

    @Override
    public final void onSortSelected(int id, String name) {
        // Each choice has a fixed button: category names go on sortAllButton, sort names on
        // sortPriceButton and city names on sortSalesButton.
        if (activity.sortIndex != id) {
            activity.sortPriceButton.setText(name);
            activity.sortIndex = id;
            activity.resultFragment.setDistance(id);
        }
    }

    @Override
    public final void onCitySelected(int id, String name) {
        if (activity.cityId != id) {
            activity.sortSalesButton.setText(name);
            activity.cityId = id;
            activity.resultFragment.setCityId(id);
        }
    }
}
