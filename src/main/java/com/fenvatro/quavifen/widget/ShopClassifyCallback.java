/*
 * Handles the shop-class list reply for FilterPopupWindow.showClassifyPopup. It hides the loading
 * dialog and, on success with data, stores and shows the list with an extra first entry.
 */
package com.fenvatro.quavifen.widget;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.ShopClassify;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ShopClassifyCallback implements
        ResponseCallback<ArrayList<ShopClassify>> {
    final FilterPopupWindow owner;

    ShopClassifyCallback(FilterPopupWindow popupWindow) {
        owner = popupWindow;
    }

    @Override
    public final void onResponse(final ApiResponse<ArrayList<ShopClassify>> response) {
        owner.loadingDialog.dismiss();
        if (!response.isFailed()) {
            final ArrayList<ShopClassify> result = response.getData();
            if (result != null) {
                // The added entry uses the all-shops string, id -2 and the sum of every class
                // count, so counts 3 and 5 give 8. It sits at row 0, which
                // ClassifyItemClickListener treats as apply and close.
                final ShopClassify opt = new ShopClassify();
                opt.setShopClassName(owner.context.getString(R.string.page_shop_filter_all_shops));
                opt.setShopClassId(-2);
                int totalNum = 0;
                for (int i = 0; i < result.size(); i++) {
                    totalNum += result.get(i).getShopClassNum();
                }
                opt.setShopClassNum(totalNum);
                result.add(0, opt);

                owner.classifies = result;
                owner.showClassifies(result);
            }
        }
    }
}
