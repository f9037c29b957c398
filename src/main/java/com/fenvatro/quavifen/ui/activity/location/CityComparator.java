/*
 * Orders CityBeans by their getAbc index key, both for the main city list and for search results.
 */
package com.fenvatro.quavifen.ui.activity.location;

import com.fenvatro.quavifen.model.location.CityBean;

import java.util.Comparator;

final class CityComparator implements Comparator {

    /**
     * Equal keys return 0, and Collections.sort is stable, so cities with the same key keep their
     * incoming order. For example, "b" against "A" falls through to compareToIgnoreCase and is
     * positive, so A sorts first.
     */
    public final int compare(Object o1, Object o2) {
        // The comparator is raw, so an element that is not a CityBean throws ClassCastException
        // here.
        CityBean city1 = (CityBean) o1;
        CityBean city2 = (CityBean) o2;

        // "@" entries sort first and "#" entries last. All others follow getAbc string order, ignoring case.
        if (city1.getAbc().equals(city2.getAbc()))
            return 0;
        else if (city1.getAbc().equals("@") || city2.getAbc().equals("#"))
            return -1;
        else if (city1.getAbc().equals("#") || city2.getAbc().equals("@"))
            return 1;
        else
            return city1.getAbc().compareToIgnoreCase(city2.getAbc());
    }
}
