/*
 * Private id and name with no accessors, so only reflection reaches them.
 */
package com.fenvatro.quavifen.model.nearby;

public class ShopCategory {
    private int id;
    private String name;
}
