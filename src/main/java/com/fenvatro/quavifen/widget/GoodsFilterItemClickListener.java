/*
 * Handles taps in any of FilterPopup's three lists, and picks the adapter and callback from the
 * popup's currentTab rather than from the list that was tapped. Each case reads the adapter's
 * previous selection, stores the tapped position and id, reports to the callback only when the
 * selection changed, and then dismisses the popup.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.nearby.FilterSortBean;
import com.fenvatro.quavifen.model.shore.GoodsClassify;

final class GoodsFilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FilterPopup popup;

  GoodsFilterItemClickListener(FilterPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    switch (this.popup.currentTab)
    {
    case 1001:
      {
        int selected = this.popup.sortAdapter.getSelectedId();
        FilterSortBean sortBean = this.popup.sortAdapter.getFilter(position);
        int id = sortBean.id;
        this.popup.sortAdapter.setSelectedIds(position, id);
        // The callback is skipped when the tapped position equals the value getSelectedId returned
        // before the update, so tapping the current entry again only closes the popup.
        if (position != selected)
          this.popup.callback.onSortSelected(id, sortBean.name);
        this.popup.popupWindow.dismiss();
        break;
      }
    case 1002:
      {
        int selected = this.popup.filterAdapter.getSelectedId();
        FilterSortBean filterBean = this.popup.filterAdapter.getFilter(position);
        int id = filterBean.id;
        this.popup.filterAdapter.setSelectedIds(position, id);
        if (position != selected)
          this.popup.callback.onFilterSelected(id, filterBean.name);
        this.popup.popupWindow.dismiss();
        break;
      }
    case 1003:
      {
        int selected = this.popup.classifyAdapter.getSelectedId();
        // The class case reads a GoodsClassify rather than a FilterSortBean, because the class
        // adapter holds the raw class list.
        GoodsClassify classify = this.popup.classifyAdapter.getClassify(position);
        int goodsClassId = classify.getGoodsClassId();
        this.popup.classifyAdapter.setSelectedIds(position, goodsClassId);
        if (position != selected)
          this.popup.callback.onClassifySelected(goodsClassId, classify.getName());
        this.popup.popupWindow.dismiss();
        break;
      }
    // Any other tab value ignores the tap and leaves the popup open.
    default:
      break;
    }
  }
}
