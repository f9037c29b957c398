/*
 * Relays popup results into CategoryFragment: each selection passes its value to the shop list
 * fragment and writes the label onto its own tab, and a dismissal unchecks all three tabs. It
 * reads the fragment's package-private fields directly, so it only works after onCreateView has
 * assigned them.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.widget.FilterCallback;

final class CategoryListener implements FilterCallback {

    private final CategoryFragment categoryFragment;

    CategoryListener(CategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    /** Reset all radio buttons when the popup window is dismissed. */
    @Override
    public final void onDismissed() {
        categoryFragment.tabRadioFirst.setChecked(false);
        categoryFragment.tabRadioThird.setChecked(false);
        categoryFragment.tabRadioSecond.setChecked(false);
    }

    @Override
    public final void onClassifySelected(int categoryId, String label) {
        categoryFragment.productListFragment.setCategory(categoryId);
        categoryFragment.tabRadioFirst.setText(label);
    }

    @Override
    public final void onSortSelected(int sortCode, String label) {
        // The sort popup's code is passed on through setRange.
        categoryFragment.productListFragment.setRange(sortCode);
        categoryFragment.tabRadioThird.setText(label);
    }

    @Override
    public final void onCitySelected(int cityId, String cityName) {
        categoryFragment.productListFragment.setCityId(cityId);
        categoryFragment.tabRadioSecond.setText(cityName);
    }
}
