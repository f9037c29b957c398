package com.fenvatro.quavifen.widget;

import android.view.View;
import android.widget.AdapterView;

final class MultiListCheckListener
  implements AdapterView.OnItemClickListener
{
  final MultiListView listView;

  MultiListCheckListener(MultiListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // Only keeps the tapped right-hand item's toggled check state; no callback fires.
    this.listView.rightList.setItemChecked(position, this.listView.rightList.isItemChecked(position));
  }
}
