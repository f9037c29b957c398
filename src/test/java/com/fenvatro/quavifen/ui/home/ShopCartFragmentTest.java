/*
 * Exercises the cart tab of the main screen against cart lines seeded on the server with
 * addToCart. openCart builds the main screen, switches to the cart tab and waits until the cart
 * list is shown, leaving the activity in a shared field that total() reads. Assertions check both
 * what the list shows, found by text through rowOf, and what the server stored, through
 * serverCart. The reload test depends on the AppFlags.cartChanged flag once the first return to
 * the tab has passed.
 */
package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.AppFlags;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.CartTestSupport;
import com.fenvatro.quavifen.ui.activity.shopcar.QueryOrderActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.OrderSeeds;

/**
 * The cart tab (grouped by shop, selection, total, settle), changing a line in the buy
 * dialog, removing a line; and the reload after goods were added elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest extends CartTestSupport {

	/**
	 * Set only by openCart, so each test must call openCart before total() or any click on the
	 * screen.
	 */
	private MainActivity main;

	@Before
	public void signIn() {
		// Every test runs as the buyer, because the seeded lines and serverCart are both keyed by
		// BUYER_UID.
		logInBuyer();
	}

	/** The app's main screen with the cart tab chosen, once the cart has loaded. */
	private ListView openCart() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.rb_main_shopcart));
		// The list is shown only once the cart has loaded, so this wait also covers the network
		// answer.
		waitFor(() -> main.findViewById(R.id.shopcart_list) != null
				&& main.findViewById(R.id.shopcart_list).getVisibility() == View.VISIBLE);
		ListView list = (ListView) main.findViewById(R.id.shopcart_list);
		// Laid out so its rows can be searched with findText.
		layOut(list);
		return list;
	}

	private String total() {
		return ((TextView) main.findViewById(R.id.shopcart_total)).getText().toString();
	}

	/** The list row (one shop) showing this text. */
	private static View rowOf(ListView list, String text) {
		// Fails with the missing text as the message, then climbs parents until it reaches the
		// list's direct child, which is the whole shop row.
		View view = findText(list, text);
		assertNotNull(text, view);
		while (view.getParent() != list) {
			view = (View) view.getParent();
		}
		return view;
	}

	private JsonArray serverCart() {
		// Asks the server directly, bypassing the app, so assertions see what was actually stored.
		return OrderSeeds.call(server, "get.trade.shopcart", "uid", BUYER_UID).getAsJsonArray("data");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void cartIsGroupedByShopAndSettlesTheSelectedLines() {
		// DRINK goes in with no attribute string and quantity 2; MILK goes in with attribute 311.
		addToCart(DRINK, "", 2);
		addToCart(MILK, "311", 1);
		ListView list = openCart();
		assertNotNull(findText(list, "蜀香火锅"));
		assertNotNull(findText(list, "惠民超市"));
		// Nothing is selected on open, so the total starts at zero.
		assertEquals("合计:￥0.00", total());

		click(main.findViewById(R.id.shopcart_select_all));
		// All lines give 61.00. Selecting only the hot-pot shop gives 16.00 for its two drinks,
		// leaving 45.00 for the milk line.
		assertEquals("合计:￥61.00", total());
		click(main.findViewById(R.id.shopcart_select_all));
		assertEquals("合计:￥0.00", total());
		click(rowOf(list, "蜀香火锅").findViewById(R.id.cb_shop_name));
		assertEquals("合计:￥16.00", total());

		click(main.findViewById(R.id.shopcart_settle));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(QueryOrderActivity.class.getName(), intent.getComponent().getClassName());
		// Settling passes only the selected lines, so one line arrives, carrying DRINK with
		// quantity 2.
		ArrayList<JsonCartInfo> lines = (ArrayList<JsonCartInfo>) intent.getSerializableExtra("intent_shopcar_data");
		assertEquals(1, lines.size());
		assertEquals(DRINK, lines.get(0).getPid());
		assertEquals(2, lines.get(0).getQuetity());
	}

	@Test
	public void cartListsShopsInTheServersOrder() {
		// The milk's shop is added first. The rows must follow the server's order, not the order
		// in which the app grouped them.
		addToCart(MILK, "311", 1);
		addToCart(DRINK, "", 1);
		ListView list = openCart();
		assertTrue(list.indexOfChild(rowOf(list, "惠民超市")) < list.indexOfChild(rowOf(list, "蜀香火锅")));
	}

	@Test
	public void cartReloadsWhenGoodsWereAddedMeanwhile() {
		addToCart(DRINK, "", 1);
		ListView list = openCart();
		assertNull(findText(list, "纯牛奶"));
		// The first return to the tab always reloads; after that only a raised flag does.
		click(main.findViewById(R.id.rb_main_enter));
		click(main.findViewById(R.id.rb_main_shopcart));
		// Lets the always-on first reload finish, so the flag test starts from a settled list.
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		click(main.findViewById(R.id.rb_main_enter));
		// Goods put in the cart elsewhere: the buy dialog's CartAddCallback raises the flag.
		addToCart(MILK, "311", 1);
		// addToCart bypasses the dialog, so the flag is raised here by hand; without it, returning
		// to the tab would not reload and the milk would never appear.
		AppFlags.cartChanged = true;
		click(main.findViewById(R.id.rb_main_shopcart));
		waitFor(() -> {
			layOut(list);
			return findText(list, "纯牛奶") != null;
		});
	}

	@Test
	public void quantityIsChangedInTheBuyDialog() {
		addToCart(DRINK, "", 2);
		ListView list = openCart();
		// Tapping the quantity opens the buy dialog, preset to the line's current count.
		click(rowOf(list, "冰镇酸梅汤").findViewById(R.id.tv_goods_num));
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
		click(dialog.findViewById(R.id.tv_plus));
		click(dialog.findViewById(R.id.tv_ok));

		// Two plus one tap gives 3. The server is checked first, then the row is re-laid out until
		// it shows the new count.
		waitFor(() -> serverCart().get(0).getAsJsonObject().get("quetity").getAsInt() == 3);
		waitFor(() -> {
			layOut(list);
			return "3".equals(((TextView) rowOf(list, "冰镇酸梅汤").findViewById(R.id.tv_goods_num)).getText()
					.toString());
		});
	}

	@Test
	public void lineIsRemovedAfterConfirming() {
		addToCart(DRINK, "", 1);
		ListView list = openCart();
		View row = rowOf(list, "冰镇酸梅汤");
		View goods = findText(row, "冰镇酸梅汤");
		// Climbs to the goods view that sits directly in layout_shop_item, because the long click
		// is handled on that view.
		while (((View) goods.getParent()).getId() != R.id.layout_shop_item) {
			goods = (View) goods.getParent();
		}
		goods.performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定要删除“冰镇酸梅汤”吗?",
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		click(dialog.findViewById(R.id.dialog_ok_button));

		// Once the last line is removed, the empty-state title replaces the list, and the server's
		// cart holds nothing.
		waitFor(() -> main.findViewById(R.id.shopcart_confirm_title).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(0, serverCart().size());
	}
}
