/*
 * Walks the buyer's wish flow across three screens. The wish list starts WishActivity, which
 * starts ChooseStoreActivity to pick from the collected shops. Each screen's result is passed back
 * by hand with receiveResult. Shop 12 is collected first, so the chooser has exactly one entry.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WishListActivityTest extends AccountTestSupport {

	/** A new wish for a shop chosen from the collected shops shows in the wish list. */
	@Test
	public void makesWishForChosenShop() {
		logInBuyer();
		collectShop(12);
		WishListActivity wishes = openFromMine(openMineTab(), R.id.wish_list_rl, WishListActivity.class);
		ListView list = (ListView) wishes.findViewById(R.id.wish_list_list_view_shanjiajia);
		// Waits for the list's first load to end before the add button is pressed.
		waitFor(() -> !wishes.loadingDialog.isShowing());

		click(wishes, R.id.actionbar_wish_add);
		WishActivity wish = next(wishes, WishActivity.class);
		// Submitting before a shop is chosen must be refused with the 请选择商家 toast.
		click(wish, R.id.actionbar_right);
		assertEquals("请选择商家", ShadowToast.getTextOfLatestToast());

		click(wish, R.id.wishes_new_store_name);
		ChooseStoreActivity choose = next(wish, ChooseStoreActivity.class);
		ListView stores = (ListView) choose.findViewById(R.id.lv_store_collection);
		waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
		shadowOf(stores).performItemClick(0);
		// ChooseStoreActivity reports the picked shop through its result code: 12 for shop 12.
		assertEquals(12, shadowOf(choose).getResultCode());
		// Only the result code is passed back, with no data intent, and that alone must make the
		// wish screen show the shop's name.
		shadowOf(wish).receiveResult(shadowOf(wish).getNextStartedActivityForResult().intent, shadowOf(choose).getResultCode(), null);
		assertEquals("蜀香火锅", ((TextView) wish.findViewById(R.id.wishes_new_store_name)).getText().toString());

		type(wish, R.id.wishes_new_wish, "希望周末有双人套餐优惠");
		click(wish, R.id.actionbar_right);
		// A successful submit finishes the wish screen; its result code is then handed to the
		// list, which must reload and show the one new wish.
		waitFor(wish::isFinishing);
		Intent request = shadowOf(wishes).getNextStartedActivityForResult().intent;
		shadowOf(wishes).receiveResult(request, shadowOf(wish).getResultCode(), null);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
	}
}
