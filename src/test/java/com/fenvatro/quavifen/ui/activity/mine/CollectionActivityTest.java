/*
 * Lists the buyer's collections: one goods item or one shop is collected through the API before
 * the screen opens. The test then waits for a single row and checks that tapping it starts the
 * matching details screen with the right id. For shops, the row's wish button opens a wish form
 * prefilled with the shop's name.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends AccountTestSupport {

	/** Collected goods are listed; a tap opens the goods. */
	@Test
	public void listsCollectedGoods() {
		logInBuyer();
		// The collection is made first, so the list's first load already contains it.
		collectGoods(201);
		CollectionActivity collection = openFromMine(openMineTab(), R.id.mine_collection_product_txt, CollectionActivity.class);
		ListView list = (ListView) collection.findViewById(R.id.lv_goods_collection);
		// The adapter stays null until the server reply arrives, hence the null check.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		shadowOf(list).performItemClick(0);
		Intent goods = shadowOf(collection).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(201, goods.getIntExtra("good_id", 0));
	}

	/** Collected shops are listed; a tap opens the shop, the wish button makes a wish for it. */
	@Test
	public void listsCollectedShopsWithWishButton() {
		logInBuyer();
		collectShop(12);
		CollectionStoreActivity collection = openFromMine(openMineTab(), R.id.mine_collection_store_txt, CollectionStoreActivity.class);
		ListView list = (ListView) collection.findViewById(R.id.lv_goods_collection);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		shadowOf(list).performItemClick(0);
		Intent shop = shadowOf(collection).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(12, shop.getIntExtra("shop_id", 0));

		// populateItems lays out the rows, so getChildAt(0) returns a real row whose button can be
		// clicked.
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.txt_favorite).performClick();
		WishActivity wish = next(collection, WishActivity.class);
		// The wish form's store name is filled in from the collected shop.
		assertEquals("蜀香火锅", ((android.widget.TextView) wish.findViewById(R.id.wishes_new_store_name)).getText().toString());
	}
}
