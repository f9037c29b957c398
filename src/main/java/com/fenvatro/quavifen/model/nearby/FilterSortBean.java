/*
 * Public id and name with no accessors; unset id is 0, name null.
 */
package com.fenvatro.quavifen.model.nearby;

public class FilterSortBean {
    public int id;
    public String name;
}
