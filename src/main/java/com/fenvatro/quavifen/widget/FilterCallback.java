package com.fenvatro.quavifen.widget;

/**
 * Receives the filter popup's dismissal and its chosen class, sort or city.
 */
public interface FilterCallback {
    void onDismissed();

    void onClassifySelected(int id, String name);

    void onSortSelected(int id, String name);

    void onCitySelected(int cityId, String cityName);
}
