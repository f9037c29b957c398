/*
 * Logs in through LoginActivity directly. A wrong password leaves the session logged out and the
 * screen open, with some server message toasted; the right password finishes the screen with
 * RESULT_OK and sets the session user.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestSupport {

	/** A wrong password shows the server's message; the right one signs the buyer in. */
	@Test
	public void wrongPasswordShowsServerMessageThenLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_account, BUYER);
		type(login, R.id.et_login_password, "wrong-password");
		click(login, R.id.tv_login_btn_login);
		// The server reply is asynchronous, so the test first waits for any toast and then checks
		// that it is not empty.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
		assertFalse(login.isFinishing());
		assertFalse(SessionManager.getInstance().isLoggedIn());

		// The account field keeps its text, so only the password is typed again.
		type(login, R.id.et_login_password, BUYER_PASSWORD);
		click(login, R.id.tv_login_btn_login);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(SessionManager.getInstance().isLoggedIn());
		// The uid matches the seeded buyer account.
		assertEquals("10001", SessionManager.getInstance().getUser().getUid());
	}
}
