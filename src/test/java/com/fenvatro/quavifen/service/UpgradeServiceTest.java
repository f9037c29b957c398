/*
 * Exercises UpgradeService through the app. VersionSeeds publishes version 2 on the test server.
 * The app starts a service intent, and the test builds and runs the service from that intent,
 * since Robolectric only records started services. The manual path goes through More, the update
 * check, a dialog and a download request. The silent path starts MainActivity, opens
 * ForceUpgradeActivity and follows its exit intent back into a MainActivity that finishes.
 */
package com.fenvatro.quavifen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.AppVersionInfo;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.mine.MoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.StoreTestSupport;
import com.fenvatro.quavifen.ui.activity.upgrade.ForceUpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.VersionSeeds;

@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest extends StoreTestSupport {

	/** Runs the upgrade check the app asked for with this command (1 manual, 2 silent). */
	private static void runUpgradeCheck(int command) {
		// Started services are taken in order until one carries the wanted command extra; the
		// others are skipped, and running out fails the test.
		Intent service;
		do {
			service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertNotNull("no upgrade check started", service);
		} while (service.getIntExtra("command", -1) != command);
		// startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
		Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
	}

	/** "check for updates" in More offers the newer version and downloads it. */
	@Test
	public void manualCheckOffersTheNewVersion() {
		// Both tests publish version 2; the only difference in the seed is the last argument, 0
		// here and 1 in the forced test.
		VersionSeeds.release(server, 2, 0);
		logIn(BUYER, BUYER_PASSWORD);
		MainActivity main = openMineTab();
		assertTrue(main.getWindow().getDecorView().findViewById(R.id.more_img).performClick());
		MoreActivity more = next(main, MoreActivity.class);
		click(more, R.id.more_upgrade);
		runUpgradeCheck(1);
		// The check answers asynchronously, so the test polls until an alert dialog with the
		// new-version title appears.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "检测到新版本".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了一些问题", shadowOf(dialog).getMessage().toString());
		assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		// The expected download URL is the server URL with its /api part removed plus
		// /download/quavifen-2.0.0.apk, compared with the latest request recorded by the
		// DownloadManager shadow.
		DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(server.getUrl().replace("/api", "") + "/download/quavifen-2.0.0.apk",
				shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());
	}

	/** At start the silent check finds a forced version and opens the forced upgrade. */
	@Test
	public void silentCheckForcesTheUpgrade() {
		VersionSeeds.release(server, 2, 1);
		// Only setup is needed, since creating MainActivity starts the check with command 2.
		Robolectric.buildActivity(MainActivity.class).setup();
		runUpgradeCheck(2);
		// peekNextStartedActivity looks without consuming, so the intent is still there for
		// getNextStartedActivity below.
		waitFor(() -> {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			return started != null && ForceUpgradeActivity.class.getName().equals(started.getComponent().getClassName());
		});
		Intent force = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(2, ((AppVersionInfo) force.getSerializableExtra("upgrade_info")).getVersion());
		ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class, force).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button must start an intent carrying action_system_exit 9999 and finish the
		// upgrade activity.
		assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		Intent exit = shadowOf(upgrade).getNextStartedActivity();
		assertEquals(9999, exit.getIntExtra("action_system_exit", 0));
		assertTrue(upgrade.isFinishing());
		// The main screen, started afresh with the exit extra, closes too.
		assertTrue(Robolectric.buildActivity(MainActivity.class, exit).create().get().isFinishing());
	}
}
