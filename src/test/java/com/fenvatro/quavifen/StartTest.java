/*
 * Runs the start flow screen by screen: each test builds an activity, lets the main looper run,
 * takes the intent it started through AppTestSupport.started and builds the next activity from
 * that intent. A shop server is started before each test and stopped after it. On a first run the
 * flow goes through EntryActivity, the guide pager, SelectCityActivity and MainActivity. With the
 * first_in flag cleared and a city saved, EntryActivity goes straight to MainActivity. There the
 * tabs are checked to show one fragment each, and, without a login, the mine tab must open login
 * instead.
 */
package com.fenvatro.quavifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.fenvatro.quavifen.ui.EntryActivity;
import com.fenvatro.quavifen.ui.GuideActivity;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;
import com.fenvatro.quavifen.ui.home.CategoryFragment;
import com.fenvatro.quavifen.ui.home.HomeFragment;
import com.fenvatro.quavifen.ui.home.MineFragment;
import com.fenvatro.quavifen.ui.home.ShopCartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.ShopServer;

/**
 * The start: EntryActivity, the guide and the city choice on a first run, then MainActivity and
 * its tabs, against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private ShopServer server;
	private Context app;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.serve();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Lets the main looper run for a while, so that delayed tasks and server answers arrive. */
	private static void wait(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Sends a down event at 90% of the width, a move to the middle, another move to 10% and an up,
	 * all on the vertical centre; the 500 ms idle lets the pager settle on its new page.
	 */
	private static void swipeLeft(View view) {
		long t = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		float right = view.getWidth() * 0.9f;
		float left = view.getWidth() * 0.1f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (right + left) / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, left, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, left, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/**
	 * Fragments are found by a tag equal to their class's full name, which MainActivity must use
	 * when adding them; a missing fragment fails with its simple name.
	 */
	private static Fragment shownFragment(MainActivity main, Class<?> type) {
		Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
		assertNotNull(type.getSimpleName() + " not added", fragment);
		return fragment;
	}

	/**
	 * EntryActivity gets 1200 ms to start MainActivity and must finish itself; the home fragment
	 * must then be showing.
	 */
	private static MainActivity startWithSavedCity() throws InterruptedException {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		wait(1200);
		Intent intent = AppTestSupport.started(entry, MainActivity.class);
		assertTrue(entry.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
		wait(500);
		assertFalse(shownFragment(main, HomeFragment.class).isHidden());
		return main;
	}

	private void saveCity() {
		// Setting first_in to false in the preferences of that name skips the guide, and the saved
		// city skips the city choice, which startWithSavedCity relies on.
		app.getSharedPreferences("first_in", 0).edit().putBoolean("first_in", false).commit();
		AppTestSupport.saveCity();
	}

	@Test
	public void firstRunGoesThroughGuideAndCityChoiceToMain() throws Exception {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		wait(1200);
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, AppTestSupport.started(entry, GuideActivity.class))
				.setup().visible().get();

		View pager = guide.findViewById(R.id.guider_pager);
		// Three left swipes on the pager must bring up the enter button.
		for (int page = 0; page < 3; page++) {
			swipeLeft(pager);
		}
		View enter = guide.findViewById(R.id.guider_enter_btn);
		assertEquals(View.VISIBLE, enter.getVisibility());
		long t = SystemClock.uptimeMillis();
		// Only a down event at (1, 1) is dispatched, so the guide has to act on touch-down rather
		// than on a click; 2000 ms of looper time then pass before SelectCityActivity is looked
		// for.
		enter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		wait(2000);

		Intent intent = AppTestSupport.started(guide, SelectCityActivity.class);
		assertTrue(intent.getBooleanExtra("int_from_guide", false));
		SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().visible().get();
		wait(500);
		GridView hotGrid = (GridView) select.findViewById(R.id.hot_grid);
		assertTrue(hotGrid.getCount() > 0);
		// populateItems makes the grid create its child views, so getChildAt(0) returns a view to
		// pass to performItemClick.
		shadowOf(hotGrid).populateItems();
		hotGrid.performItemClick(hotGrid.getChildAt(0), 0, hotGrid.getItemIdAtPosition(0));

		// Picking a hot city must save it in the session before MainActivity is started.
		assertTrue(SessionManager.getInstance().hasCity());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.started(select, MainActivity.class))
				.setup().visible().get();
		wait(500);
		assertFalse(shownFragment(main, HomeFragment.class).isHidden());
	}

	@Test
	public void withCitySavedMainOpensAndEachTabShowsItsFragment() throws Exception {
		saveCity();
		// Signing in the buyer keeps the mine tab from opening login, which
		// notLoggedInTheMineTabOpensLogin shows happens otherwise.
		AppTestSupport.signIn(AppTestSupport.BUYER_UID, AppTestSupport.BUYER, "0");

		MainActivity main = startWithSavedCity();
		// The home tab comes last, so the loop also checks the return to it after the others;
		// fragments not yet added come back null and are skipped in the hidden check.
		int[] tabs = {R.id.rb_main_category, R.id.rb_main_shopcart, R.id.rb_main_mine, R.id.rb_main_enter};
		Class<?>[] fragments = {CategoryFragment.class, ShopCartFragment.class, MineFragment.class, HomeFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			wait(300);
			assertTrue(main.findViewById(tabs[i]).isSelected());
			assertFalse(shownFragment(main, fragments[i]).isHidden());
			for (Class<?> other : fragments) {
				Fragment f = main.getSupportFragmentManager().findFragmentByTag(other.getName());
				if (other != fragments[i] && f != null) {
					assertTrue(f.isHidden());
				}
			}
		}
	}

	@Test
	public void notLoggedInTheMineTabOpensLogin() throws Exception {
		saveCity();
		MainActivity main = startWithSavedCity();
		main.findViewById(R.id.rb_main_mine).performClick();
		Intent intent = AppTestSupport.started(main, LoginActivity.class);
		assertNotNull(intent);
		// Without a login the click opens LoginActivity, the home tab stays selected and
		// MineFragment is never added.
		assertTrue(main.findViewById(R.id.rb_main_enter).isSelected());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) == null);
	}
}
