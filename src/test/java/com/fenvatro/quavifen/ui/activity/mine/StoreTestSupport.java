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
import android.widget.EditText;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * The shop owner's screens' tests: the stand-in shop server on a free port, a sign-in on the login
 * screen and the wait for answers delivered on the main looper.
 */
public abstract class StoreTestSupport {

	public static final String OWNER = "13900139000";
	public static final String OWNER_PASSWORD = "shop123";
	public static final String BUYER = "13800138000";
	public static final String BUYER_PASSWORD = "buyer123";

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
	public static void waitFor(BooleanSupplier condition) {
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

	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
	}

	/** Builds the screen the activity started last, after checking it is the expected one. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Signs in on the login screen. */
	public static void logIn(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_account, user);
		type(login, R.id.et_login_password, password);
		click(login, R.id.tv_login_btn_login);
		waitFor(login::isFinishing);
	}

	/** The app's main screen with the Mine tab shown (the user signed in). */
	public static MainActivity openMineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rb_main_mine);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The shop owner signs in and opens the store from the Mine tab's store row. */
	public static StoreActivity openStore() {
		logIn(OWNER, OWNER_PASSWORD);
		MainActivity main = openMineTab();
		waitFor(() -> main.findViewById(R.id.my_store_rl).getVisibility() == View.VISIBLE);
		click(main, R.id.my_store_rl);
		return next(main, StoreActivity.class);
	}
}
