package com.fenvatro.quavifen.ui.activity.shopcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.OrderSeeds;

/**
 * The cart and checkout tests: the shared set-up (stand-in server, seeded buyer's sign-in), the
 * buyer's cart lines and address, and the order confirmation.
 */
public abstract class CartTestSupport extends AppTestSupport {

	/** Seed shop 12 (the buyer is a member: 9.5 rebate; cash or online; consume 1, staff 2 fee 5, pick-up 3). */
	protected static final String SHOP_12 = "12";
	/** Seed shop 15 (online only; staff 2, pick-up 3, courier 4 fee 10). */
	protected static final String SHOP_15 = "15";
	/** Shop 12's drink, 8.00, no attributes. */
	protected static final String DRINK = "202";
	/** Shop 15's milk, 45.00 with attribute 311 ("12 盒"). */
	protected static final String MILK = "301";

	/** Taps the view; a check box or radio button toggles without a click listener. */
	protected static void click(View view) {
		boolean handled = view.performClick();
		assertTrue(handled || view instanceof CompoundButton);
	}

	/** Hands the finished screen's result back to the screen that started it. */
	protected static void returnResult(Activity from, Activity finished) {
		assertTrue(finished.isFinishing());
		Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
		shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The buyer puts goods in the cart (as the goods page's buy dialog does). */
	protected void addToCart(String pid, String attrids, int quantity) {
		OrderSeeds.call(server, "set.trade.shopcart", "uid", BUYER_UID, "pid", pid, "attrids", attrids, "quetity",
				String.valueOf(quantity));
	}

	/** The buyer's delivery address (as the address screen saves it): 广东省广州市天河区. */
	protected void addAddress(String receiver, String street) {
		OrderSeeds.call(server, "set.user.address", "uid", BUYER_UID, "uaid", "0", "provinceid", "1", "cityid", "36",
				"countyid", "400", "address", street, "realname", receiver, "zipcode", "510000", "phone", "",
				"mobilephone", "13800138000", "iddefault", "0");
	}

	/** One cart line as the cart's settle button hands it on. */
	protected static JsonCartInfo line(String pid, String shopId, String name, double price, int quantity,
			String attrids) {
		JsonCartInfo info = new JsonCartInfo();
		info.setPid(pid);
		info.setMshopid(shopId);
		info.setGoodName(name);
		info.setPrice(price);
		info.setQuetity(quantity);
		info.setAttrids(attrids);
		info.setAttrname("");
		return info;
	}

	/** The order confirmation as the cart's settle button opens it, once both answers are in. */
	protected static QueryOrderActivity confirmOrder(JsonCartInfo... lines) {
		ArrayList<JsonCartInfo> cart = new ArrayList<JsonCartInfo>();
		for (JsonCartInfo info : lines) {
			cart.add(info);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_shopcar_data", cart);
		intent.putExtras(bundle);
		QueryOrderActivity activity = Robolectric.buildActivity(QueryOrderActivity.class, intent).setup().get();
		waitFor(() -> activity.findViewById(R.id.order_total_linear).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** The n-th view (0-based, in tree order) under root with this id, or null. */
	protected static View findNth(View root, int id, int n) {
		ArrayList<View> found = new ArrayList<View>();
		collect(root, id, found);
		return found.size() > n ? found.get(n) : null;
	}

	private static void collect(View root, int id, ArrayList<View> found) {
		if (root.getId() == id) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), id, found);
			}
		}
	}
}
