/*
 * Receives the id and name picked in FilterPopup's sort, filter or goods class tab.
 */
package com.fenvatro.quavifen.widget;

public abstract interface GoodsFilterCallback
{
  public abstract void onSortSelected(int id, String name);

  public abstract void onFilterSelected(int id, String name);

  public abstract void onClassifySelected(int id, String name);
}
