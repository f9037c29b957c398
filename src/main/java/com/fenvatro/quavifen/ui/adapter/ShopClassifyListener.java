/*
 * A screen implements this to receive the id and name of a tapped category.
 */
package com.fenvatro.quavifen.ui.adapter;

public interface ShopClassifyListener {
  void onClassifyClick(int id, String name);
}
