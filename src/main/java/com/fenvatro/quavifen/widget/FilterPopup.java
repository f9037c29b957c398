/*
 * Builds a drop-down popup holding three lists (sort, filter and goods class) and shows one of
 * them at a time under an anchor view. setData must run before any show method, because it creates
 * the adapters from resource arrays and from the class list held statically by
 * GoodsManageActivity. Each show method records the active tab in currentTab, shows the popup and
 * gives an adapter only to the matching list, clearing the other two. GoodsFilterItemClickListener
 * reads currentTab to decide which adapter and callback a tap goes to.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.nearby.FilterSortBean;
import com.fenvatro.quavifen.model.shore.GoodsClassify;
import com.fenvatro.quavifen.ui.activity.store.GoodsManageActivity;
import com.fenvatro.quavifen.ui.adapter.goods.GoodsClassifyAdapter;
import com.fenvatro.quavifen.ui.adapter3.FilterSortAdapter;

import quavifen.lib.widget.LoadingProgressDialog;

import java.util.ArrayList;

public final class FilterPopup
{
  /**
   * Receives the chosen entry; it is null until setData runs.
   */
  GoodsFilterCallback callback;
  FilterSortAdapter sortAdapter;
  FilterSortAdapter filterAdapter;
  GoodsClassifyAdapter classifyAdapter;
  private GoodsApi dataProvider;
  private LoadingProgressDialog loadingDialog;
  private Context context;
  private ListView sortList;
  private ListView filterList;
  private ListView classifyList;
  // Tab ids stored in currentTab
  private final int sortTab = 1001;
  private final int filterTab = 1002;
  private final int classifyTab = 1003;
  /**
   * Starts on the sort tab, the same value that showSortMenu sets.
   */
  int currentTab = 1001;
  PopupWindow popupWindow;
  /**
   * One listener serves all three lists and tells them apart by currentTab, not by the parent
   * view.
   */
  private AdapterView.OnItemClickListener itemClickListener = new GoodsFilterItemClickListener(this);

  public FilterPopup(Context context)
  {
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.view_three_listview, null);
    this.sortList = view.findViewById(R.id.goods_manage_listview01);
    this.sortList.setOnItemClickListener(this.itemClickListener);
    this.filterList = view.findViewById(R.id.goods_manage_listview02);
    this.filterList.setOnItemClickListener(this.itemClickListener);
    this.classifyList = view.findViewById(R.id.goods_manage_listview03);
    this.classifyList.setOnItemClickListener(this.itemClickListener);
    // Full width and wrap-content height.
    this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.popupWindow.setFocusable(true);
    this.popupWindow.setOutsideTouchable(true);
    // A non-null background lets outside touches and the back key dismiss the focusable popup on
    // older Android releases.
    this.popupWindow.setBackgroundDrawable(new ColorDrawable());
  }

  private void showPopup(View anchor)
  {
    this.popupWindow.showAsDropDown(anchor);
    this.popupWindow.update();
  }

  public final void setData(GoodsApi dataProvider, GoodsFilterCallback callback)
  {
    this.dataProvider = dataProvider;
    this.callback = callback;
    this.loadingDialog = LoadingProgressDialog.create(this.context, "", "正在为您拼命加载~~~");
    this.classifyAdapter = new GoodsClassifyAdapter(this.context);
    ArrayList<FilterSortBean> sortBeans = new ArrayList<FilterSortBean>();
    // The id and name arrays are read in parallel by index, so the name array must be at least as
    // long as the id array or the loop throws.
    int[] sortIds = this.context.getResources().getIntArray(R.array.goods_status_ids);
    String[] sortNames = this.context.getResources().getStringArray(R.array.goods_status_names);
    for (int i = 0; i < sortIds.length; i++)
    {
      FilterSortBean sortBean = new FilterSortBean();
      sortBean.id = sortIds[i];
      sortBean.name = sortNames[i];
      sortBeans.add(sortBean);
    }
    this.sortAdapter = new FilterSortAdapter(this.context, sortBeans);
    ArrayList<FilterSortBean> filterBeans = new ArrayList<FilterSortBean>();
    // The same parallel-array rule applies to the filter ids and names.
    int[] filterIds = this.context.getResources().getIntArray(R.array.goods_asc_ids);
    String[] filterNames = this.context.getResources().getStringArray(R.array.goods_asc_names);
    for (int j = 0; j < filterIds.length; j++)
    {
      FilterSortBean filterBean = new FilterSortBean();
      filterBean.id = filterIds[j];
      filterBean.name = filterNames[j];
      filterBeans.add(filterBean);
    }
    ArrayList<FilterSortBean> classifyBeans = new ArrayList<FilterSortBean>();
    // The class list is read statically from GoodsManageActivity, so it must be filled before
    // setData runs; a null list throws at size().
    ArrayList<GoodsClassify> classifies = GoodsManageActivity.goodsClassifies;
    FilterSortBean allBean = new FilterSortBean();
    allBean.id = 10000;
    allBean.name = "全部分类";
    classifyBeans.add(allBean);
    for (int k = 0; k < classifies.size(); k++)
    {
      FilterSortBean classifyBean = new FilterSortBean();
      classifyBean.id = classifies.get(k).getGoodsClassId();
      classifyBean.name = classifies.get(k).getName();
      classifyBeans.add(classifyBean);
    }
    this.filterAdapter = new FilterSortAdapter(this.context, filterBeans);
    // The class adapter is given the GoodsClassify list itself, which the item listener later
    // reads back by position through getClassify.
    this.classifyAdapter.setClassifies(classifies);
  }

  public final void showClassifyMenu(View anchor)
  {
    // This is set before the popup shows, so the shared item listener sends taps to the class
    // adapter.
    this.currentTab = 1003;
    showPopup(anchor);
    // Clearing the other two adapters leaves only the active list populated inside the shared
    // layout.
    this.sortList.setAdapter(null);
    this.filterList.setAdapter(null);
    this.classifyList.setAdapter(this.classifyAdapter);
  }

  public final void showFilterMenu(View anchor)
  {
    this.currentTab = 1002;
    showPopup(anchor);
    this.sortList.setAdapter(null);
    this.filterList.setAdapter(this.filterAdapter);
    this.classifyList.setAdapter(null);
  }

  public final void showSortMenu(View anchor)
  {
    this.currentTab = 1001;
    showPopup(anchor);
    this.sortList.setAdapter(this.sortAdapter);
    this.filterList.setAdapter(null);
    this.classifyList.setAdapter(null);
  }
}
