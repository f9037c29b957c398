/*
 * Walks the settings screen in one pass: the city entry opens the picker with the current city id,
 * the upgrade entry starts UpgradeService with command 1, and clearing the cache shows a toast. It
 * then checks that About renders a QR bitmap, and that logging out clears the session and restarts
 * MainActivity while finishing the settings screen. Started services are drained first so that the
 * upgrade check is the next one read.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.service.UpgradeService;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest extends AccountTestSupport {

	/** The settings open the city choice, check for an update, clear the cache, show About with the download QR code, and log out. */
	@Test
	public void settingsWork() {
		logInBuyer();
		MoreActivity more = openFromMine(openMineTab(), R.id.more_img, MoreActivity.class);
		click(more, R.id.more_my_city);
		Intent city = shadowOf(more).getNextStartedActivity();
		assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
		assertEquals(1, city.getIntExtra("param_select_city_id", 0));

		// Reads and discards every service already started, so the next getNextStartedService
		// returns the one the upgrade tap starts.
		while (shadowOf(more).getNextStartedService() != null) {
			// the main screen's silent check (command 2) came first
		}
		click(more, R.id.more_upgrade);
		Intent check = shadowOf(more).getNextStartedService();
		assertEquals(UpgradeService.class.getName(), check.getComponent().getClassName());
		// Command 1 marks the check the user asked for, unlike the earlier command 2.
		assertEquals(1, check.getIntExtra("command", 0));

		click(more, R.id.more_clear_cache);
		assertEquals("已清除", ShadowToast.getTextOfLatestToast());

		click(more, R.id.more_about_quavifen);
		AboutActivity about = next(more, AboutActivity.class);
		// Gives the QR container a 600 by 600 size and fires its global-layout listeners, which
		// Robolectric does not do without a layout pass.
		about.findViewById(R.id.layout_about_qr).layout(0, 0, 600, 600);
		about.findViewById(R.id.layout_about_qr).getViewTreeObserver().dispatchOnGlobalLayout();
		// Runs any work posted to the main looper before the image is checked.
		shadowOf(Looper.getMainLooper()).idle();
		ImageView qr = (ImageView) about.findViewById(R.id.iv_about_qr);
		assertTrue(qr.getDrawable() instanceof BitmapDrawable);
		assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

		click(more, R.id.more_logout);
		assertFalse(SessionManager.getInstance().isLoggedIn());
		Intent restart = shadowOf(more).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		// Logging out restarts the main screen with the same 8888 marker that a city pick uses.
		assertEquals(8888, restart.getIntExtra("action_main_restart", 0));
		assertTrue(more.isFinishing());
	}
}
