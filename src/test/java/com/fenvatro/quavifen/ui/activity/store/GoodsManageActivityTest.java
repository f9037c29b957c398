/*
 * Drives the store owner's goods management: editing a goods, taking it off the shelf, the status
 * filter and the retry of a failed next page. The list reloads when GoodsEditActivity's result is
 * delivered back through receiveResult. Rows are found by goods id and not by their order, and
 * list positions are offset by the header views.
 */
package com.fenvatro.quavifen.ui.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;
import com.fenvatro.quavifen.ui.activity.mine.StoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.StoreTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopSeeds;

@RunWith(RobolectricTestRunner.class)
public class GoodsManageActivityTest extends StoreTestSupport {

	/** The owner edits a price, takes the goods off the shelf and finds it under the shelved filter. */
	@Test
	public void editPriceShelfDownAndFilter() {
		StoreActivity store = openStore();
		click(store, R.id.mine_store_goods_manager);
		GoodsManageActivity manage = next(store, GoodsManageActivity.class);
		// Seed shop 12 starts with three goods.
		waitFor(() -> manage.goodsList.size() == 3);
		int row = 0;
		// Finds the row of goods 202; if it were missing, the loop would run past the list's end
		// and throw.
		while (manage.goodsList.get(row).getGoodsId() != 202)
			row++;
		ListView list = manage.goodsListView;
		// ListView positions count the header views, so the data index is shifted by them.
		int position = row + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// peek keeps the intent so it can be passed to receiveResult later.
		Intent editIntent = shadowOf(manage).peekNextStartedActivityForResult().intent;
		GoodsEditActivity edit = next(manage, GoodsEditActivity.class);
		type(edit, R.id.et_goods_price, "15");
		click(edit, R.id.tv_goods_forsale_shelfup);
		// The submit control is in the top bar, reached through the decor view.
		assertTrue(edit.getWindow().getDecorView().findViewById(R.id.iv_take_pic_top_bar).performClick());
		waitFor(edit::isFinishing);
		waitForToast("提交成功");
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		// Delivering RESULT_OK makes the list reload; the shelved goods then drops out of the
		// default list, 3 → 2.
		shadowOf(manage).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
		waitFor(() -> manage.goodsList.size() == 2);

		click(manage, R.id.rb_classify_first_sort);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView statusList = (ListView) popup.getContentView().findViewById(R.id.goods_manage_listview01);
		// Row 1 of the status pop-up is the 已下架 filter.
		statusList.performItemClick(null, 1, 1);
		assertEquals("已下架", manage.firstFilterButton.getText().toString());
		waitFor(() -> manage.goodsList.size() == 1);
		StoreManageGoodsBean shelved = manage.goodsList.get(0);
		assertEquals(202, shelved.getGoodsId());
		assertEquals("0", shelved.getStatus());
		// The price edited to 15 was saved.
		assertEquals(15.0, Double.parseDouble(shelved.getGoodsPrice()), 0.001);
	}

	/** After a failed load-more, the retry asks for page 2 again: the eleventh goods is shown. */
	@Test
	public void retryAfterFailedLoadMoreShowsPageTwo() {
		// Eight copies plus three seeded goods make 11, one more than the first page of ten.
		ShopSeeds.copyGoods(server, "202", 8);
		StoreActivity store = openStore();
		click(store, R.id.mine_store_goods_manager);
		GoodsManageActivity manage = next(store, GoodsManageActivity.class);
		waitFor(() -> manage.goodsList.size() == 10);
		failLoadMoreThenRetry(manage.goodsListView);
		// Counting distinct ids shows the eleventh goods arrived, which a repeated page 1 or an
		// empty page 3 would not do.
		assertEquals(11, manage.goodsList.stream().map(StoreManageGoodsBean::getGoodsId).distinct().count());
	}
}
