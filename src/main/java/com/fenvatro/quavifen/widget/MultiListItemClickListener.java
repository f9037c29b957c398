/*
 * On a tap in the left list, checks that row, records it as the selected group on both the data
 * adapter and the view, then refreshes the right list and scrolls it to the top.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

final class MultiListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MultiListView listView;

  MultiListItemClickListener(MultiListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    this.listView.leftList.setItemChecked(position, true);
    ((MultiListMenuAdapter)this.listView.leftList.getAdapter()).owner.dataAdapter.selectedGroup = position;
    this.listView.selectedPosition = position;
    // Refresh the right list for the newly selected group
    ((BaseAdapter)this.listView.rightList.getAdapter()).notifyDataSetChanged();
    // The right list returns to its first row because the old scroll position belonged to the
    // previous group's children.
    this.listView.rightList.setSelection(0);
  }
}
