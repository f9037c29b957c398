/*
 * Exposes the owner's data adapter children as a BaseAdapter. Child methods take only a position,
 * so which children they return depends on state kept in the data adapter, such as the
 * selectedGroup set by MultiListItemClickListener.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class MultiListContentAdapter extends BaseAdapter
{
  final MultiListView owner;

  MultiListContentAdapter(MultiListView owner)
  {
    this.owner = owner;
  }

  @Override
  public final int getCount()
  {
    // Empty while no data adapter is set; the other methods assume one exists.
    return this.owner.dataAdapter == null ? 0 : this.owner.dataAdapter.getChildCount();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.owner.dataAdapter.getChild(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return this.owner.dataAdapter.getChildId(position);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Row views come entirely from the data adapter, which receives convertView for reuse.
    return this.owner.dataAdapter.getChildView(position, convertView, parent);
  }
}
