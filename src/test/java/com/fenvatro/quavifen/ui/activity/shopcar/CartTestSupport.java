package com.fenvatro.quavifen.ui.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.OrderSeeds;
import stubserver.ShopServer;

/**
 * The cart and checkout tests: the stand-in shop server on a free port, the seeded buyer's
 * sign-in and cart lines, and the wait for answers delivered on the main looper.
 */
public abstract class CartTestSupport {

	protected static final String BUYER_UID = "10001";
	/** Seed shop 12 (the buyer is a member: 9.5 rebate; cash or online; consume 1, staff 2 fee 5, pick-up 3). */
	protected static final String SHOP_12 = "12";
	/** Seed shop 15 (online only; staff 2, pick-up 3, courier 4 fee 10). */
	protected static final String SHOP_15 = "15";
	/** Shop 12's drink, 8.00, no attributes. */
	protected static final String DRINK = "202";
	/** Shop 15's milk, 45.00 with attribute 311 ("12 盒"). */
	protected static final String MILK = "301";

	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = new ShopServer(0);
		server.start();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", server.getUrl()).commit();
		CityBean city = new CityBean();
		city.setCityid(1);
		city.setName("广州市");
		SessionManager.getInstance().saveCity(city);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (or fails after 10 s). */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the view; a check box or radio button toggles without a click listener. */
	protected static void click(View view) {
		boolean handled = view.performClick();
		assertTrue(handled || view instanceof CompoundButton);
	}

	/** Builds the screen the activity started last, after checking it is the expected one. */
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands the finished screen's result back to the screen that started it. */
	protected static void returnResult(Activity from, Activity finished) {
		assertTrue(finished.isFinishing());
		Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
		shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The buyer signs in on the login screen. */
	protected static void logIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_account, "13800138000");
		type(login, R.id.et_login_password, "buyer123");
		click(login.findViewById(R.id.tv_login_btn_login));
		waitFor(login::isFinishing);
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

	/** Lays the list out so its rows exist as views. */
	protected static void layOut(View list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 6000);
	}

	/** The first view under root showing exactly this text, or null. */
	protected static TextView findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
