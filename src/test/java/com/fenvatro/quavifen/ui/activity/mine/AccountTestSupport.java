package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * The account screens' tests: the stand-in shop server on a free port, the seeded buyer's
 * sign-in, the app's main screen and the wait for answers delivered on the main looper.
 */
public abstract class AccountTestSupport {

	protected static final String BUYER = "13800138000";
	protected static final String BUYER_PASSWORD = "buyer123";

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

	/** Waits for a toast with this text. */
	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
	}

	/** Builds the screen the activity started last, after checking it is the expected one. */
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The buyer signs in on the login screen. */
	protected static void logIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_account, BUYER);
		type(login, R.id.et_login_password, BUYER_PASSWORD);
		click(login, R.id.tv_login_btn_login);
		waitFor(login::isFinishing);
	}

	/** The signed-in user collects these goods (as the goods page's collect button does). */
	protected static void collectGoods(long goodsId) {
		AtomicBoolean done = new AtomicBoolean();
		new GoodsApi(RuntimeEnvironment.getApplication()).addCollectionItem(goodsId,
				SessionManager.getInstance().getUser().getUid(), response -> done.set(!response.hasError()));
		waitFor(done::get);
	}

	/** The signed-in user collects this shop (as the shop page's collect button does). */
	protected static void collectShop(int shopId) {
		AtomicBoolean done = new AtomicBoolean();
		new GoodsApi(RuntimeEnvironment.getApplication()).addCollectionShop(shopId,
				SessionManager.getInstance().getUser().getUid(), response -> done.set(!response.hasError()));
		waitFor(done::get);
	}

	/** The app's main screen with the Mine tab shown (the user signed in). */
	protected static MainActivity openMineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rb_main_mine);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Clicks a view of the Mine tab and builds the screen it starts. */
	protected static <T extends Activity> T openFromMine(MainActivity main, int id, Class<T> screen) {
		View view = main.findViewById(id);
		if (view == null) {
			// the message and more icons sit in the top bar
			view = main.getWindow().getDecorView().findViewById(id);
		}
		assertTrue(view.performClick());
		return next(main, screen);
	}
}
