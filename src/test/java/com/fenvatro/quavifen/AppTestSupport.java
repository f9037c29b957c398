package com.fenvatro.quavifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import quavifen.lib.widget.RefreshListView;
import stubserver.ShopServer;

/**
 * What the app's tests share: the stand-in shop server on a free port with the app pointed at it,
 * Guangzhou as the saved city, the seeded accounts' sign-in, the wait for answers delivered on the
 * main looper, and taps, typing and the screens they start.
 */
public abstract class AppTestSupport {

	/** Seed accounts: the buyer, and the owner of shop 12. */
	public static final String BUYER = "13800138000";
	public static final String BUYER_PASSWORD = "buyer123";
	public static final String BUYER_UID = "10001";
	public static final String OWNER = "13900139000";
	public static final String OWNER_PASSWORD = "shop123";
	public static final String OWNER_UID = "10002";

	protected ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = serve();
		saveCity();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the stand-in server on a free port and points the app at it. */
	public static ShopServer serve() throws IOException {
		ShopServer server = new ShopServer(0);
		server.start();
		setServerUrl(server.getUrl());
		return server;
	}

	/** The app's "server_url" setting. */
	public static void setServerUrl(String url) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", url).commit();
	}

	/** Guangzhou (seed city 1) as the chosen city. */
	public static void saveCity() {
		CityBean city = new CityBean();
		city.setCityid(1);
		city.setName("广州市");
		SessionManager.getInstance().saveCity(city);
	}

	/** Leaves the session as the login screen does for this seeded account. */
	public static void signIn(String uid, String userName, String shopId) {
		User user = new User();
		user.setUid(uid);
		user.setUserName(userName);
		user.setShopId(shopId);
		SessionManager.getInstance().saveUser(user);
	}

	/** Signs in on the login screen. */
	public static void logIn(String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_account, account);
		type(login, R.id.et_login_password, password);
		click(login, R.id.tv_login_btn_login);
		waitFor(login::isFinishing);
	}

	public static void logInBuyer() {
		logIn(BUYER, BUYER_PASSWORD);
	}

	public static void logInOwner() {
		logIn(OWNER, OWNER_PASSWORD);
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

	/** Waits for a toast with this text. */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen the activity started last, after checking it is the expected one. */
	public static Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started after " + from.getClass().getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Builds the screen the activity started last, after checking it is the expected one. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
	}

	/** The app's main screen with the Mine tab shown (the user signed in). */
	public static MainActivity openMineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rb_main_mine);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Clicks a view of the Mine tab and builds the screen it starts. */
	public static <T extends Activity> T openFromMine(MainActivity main, int id, Class<T> screen) {
		View view = main.findViewById(id);
		if (view == null) {
			// the message and more icons sit in the top bar
			view = main.getWindow().getDecorView().findViewById(id);
		}
		assertTrue(view.performClick());
		return next(main, screen);
	}

	/** The first view under root showing exactly this text, or null. */
	public static TextView findText(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

	/** Lays out a list so that its rows exist. */
	public static void layOut(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 720, 20000);
	}

	/**
	 * Loads more with no server answering, waits for the footer's retry, then taps it with the server
	 * back and waits for that load to end.
	 */
	protected void failLoadMoreThenRetry(RefreshListView list) {
		setServerUrl("http://127.0.0.1:1/api");
		int rows = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		list.onScroll(list, 1, rows - 1, list.getCount());
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		View retry = footer.findViewById(R.id.footer_retry), loading = footer.findViewById(R.id.footer_loading);
		waitFor(() -> retry.getVisibility() == View.VISIBLE);
		setServerUrl(server.getUrl());
		assertTrue(retry.performClick());
		waitFor(() -> loading.getVisibility() != View.VISIBLE);
	}
}
