/*
 * Tests the password reset screen opened from the login screen. A code is requested for the
 * buyer's account, the typed code is compared with the screen's sentCode, and the new password
 * goes through the same checks as on the registration screen. A successful reset finishes the
 * screen, its result makes the login screen show the success toast, and signing in with the new
 * password then works.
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
public class ResetPasswordActivityTest extends AccountTestSupport {

	/**
	 * Kept so the reset's result can be handed back to the login screen that started it.
	 */
	private LoginActivity login;

	private ResetPasswordActivity openReset() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_login_btn_reset_password);
		return next(login, ResetPasswordActivity.class);
	}

	/**
	 * Fills all three fields on every call, so each submit replaces the earlier input.
	 */
	private static void submit(ResetPasswordActivity reset, String code, String password, String confirm) {
		type(reset, R.id.reset_pwd_verify_code, code);
		type(reset, R.id.reset_pwd_password, password);
		type(reset, R.id.reset_pwd_password_confirm, confirm);
		click(reset, R.id.mine_reset_submit);
	}

	/** The code the server sends resets the password; the login screen says so and the new password signs in. */
	@Test
	public void resetsPasswordWithSentCode() {
		ResetPasswordActivity reset = openReset();
		type(reset, R.id.reset_user_name, BUYER);
		click(reset, R.id.reset_pwd_verify_code_btn);
		waitForToast("已发送验证码");
		// The code is read only after the sent toast, when sentCode has been set.
		submit(reset, reset.sentCode, "renewed1", "renewed1");
		waitFor(reset::isFinishing);

		// The login screen's success toast appears only once it receives the reset's result code.
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
				shadowOf(reset).getResultCode(), null);
		assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_login_account, BUYER);
		type(login, R.id.et_login_password, "renewed1");
		click(login, R.id.tv_login_btn_login);
		waitFor(login::isFinishing);
		assertTrue(SessionManager.getInstance().isLoggedIn());
	}

	/** The reset checks the mobile number, the code and the new password as the register form does. */
	@Test
	public void resetChecksInput() {
		ResetPasswordActivity reset = openReset();
		// Ten digits, one short of a mobile number, so no code is sent.
		type(reset, R.id.reset_user_name, "1380013800");
		click(reset, R.id.reset_pwd_verify_code_btn);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

		type(reset, R.id.reset_user_name, BUYER);
		click(reset, R.id.reset_pwd_verify_code_btn);
		waitForToast("已发送验证码");
		// A leading "0" makes the typed code differ from the sent one.
		submit(reset, "0" + reset.sentCode, "renewed1", "renewed1");
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		// "short" has five characters, below the six-character minimum.
		submit(reset, reset.sentCode, "short", "short");
		assertEquals("请输入6~16位的密码", ShadowToast.getTextOfLatestToast());
		submit(reset, reset.sentCode, "renewed1", "renewed2");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		// None of the rejected submits finished the screen.
		assertFalse(reset.isFinishing());
	}
}
