/*
 * Tests the registration screen opened from the login screen. The mobile path needs a send-code
 * request first, and the typed code must match the sentCode the screen keeps; the e-mail path sits
 * behind the regist_tab toggle. A successful registration finishes the screen with RESULT_OK and
 * signs the new user in, and handing that result back finishes the login screen as well. The
 * checking tests read the latest toast after each submit to see which rule rejected the input.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
public class RegistActivityTest extends AccountTestSupport {

	/**
	 * Kept in a field so a test can hand the registration result back to the same login screen
	 * that started it.
	 */
	private LoginActivity login;

	private RegistActivity openRegist() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_login_btn_regist);
		return next(login, RegistActivity.class);
	}

	/**
	 * Waiting for the sent toast makes sure sentCode is set before the caller reads it.
	 */
	private static void sendCode(RegistActivity regist, String mobile) {
		type(regist, R.id.regist_tel, mobile);
		click(regist, R.id.get_regist_verify_code_btn);
		waitForToast("已发送验证码");
	}

	/**
	 * Also presses the register button, so each call is one complete submit.
	 */
	private static void fillPasswords(RegistActivity regist, String password, String confirm) {
		type(regist, R.id.regist_password, password);
		type(regist, R.id.regist_password_confirm, confirm);
		click(regist, R.id.user_regist_bt);
	}

	/** Register by mobile with the code the server sent; the new user is signed in and the login screen closes. */
	@Test
	public void registersByMobileAndLogsIn() {
		RegistActivity regist = openRegist();
		sendCode(regist, "13700137000");
		// sentCode is the code the screen received, so the test needs no knowledge of how the
		// server makes codes.
		type(regist, R.id.regist_verify_code, regist.sentCode);
		fillPasswords(regist, "newpass1", "newpass1");
		waitFor(regist::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
		assertEquals("13700137000", SessionManager.getInstance().getUser().getUserName());
		// RESULT_OK delivered to the login screen makes it finish, since the new user is already
		// signed in.
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(login.isFinishing());
	}

	/** Register by e-mail through the mode toggle. */
	@Test
	public void registersByEmail() {
		RegistActivity regist = openRegist();
		click(regist, R.id.regist_tab);
		type(regist, R.id.regist_email, "new.user@example.com");
		type(regist, R.id.regist_email_password, "mailpass1");
		type(regist, R.id.regist_email_password_confirm, "mailpass1");
		click(regist, R.id.user_regist_bt);
		waitFor(regist::isFinishing);
		assertEquals("new.user@example.com", SessionManager.getInstance().getUser().getUserName());
	}

	/** The send-code button takes only a mobile number. */
	@Test
	public void sendCodeChecksMobileNumber() {
		RegistActivity regist = openRegist();
		// Five digits is no mobile number: no request is sent, so sentCode stays null.
		type(regist, R.id.regist_tel, "12345");
		click(regist, R.id.get_regist_verify_code_btn);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertNull(regist.sentCode);
	}

	/** The typed code must be the one sent; then the password's length, spaces, format and confirmation are checked. */
	@Test
	public void registerChecksCodeAndPassword() {
		RegistActivity regist = openRegist();
		// Submitting before any code was sent fails on the code check, which comes before the
		// password checks.
		fillPasswords(regist, "newpass1", "newpass1");
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

		sendCode(regist, "13700137001");
		// Appending a digit gives a code that differs from the sent one.
		type(regist, R.id.regist_verify_code, regist.sentCode + "9");
		fillPasswords(regist, "newpass1", "newpass1");
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

		type(regist, R.id.regist_verify_code, regist.sentCode);
		// 5 and 17 characters fall on either side of the 6 to 16 range.
		fillPasswords(regist, "12345", "12345");
		assertEquals("请输入6~16位的密码", ShadowToast.getTextOfLatestToast());
		fillPasswords(regist, "12345678901234567", "12345678901234567");
		assertEquals("请输入6~16位的密码", ShadowToast.getTextOfLatestToast());
		// "new pass" is 8 characters, within range, so the space rule is what rejects it.
		fillPasswords(regist, "new pass", "new pass");
		assertEquals("密码不能包含有空格", ShadowToast.getTextOfLatestToast());
		// "newpass#1" passes length and space checks, so the '#' is rejected by the format rule.
		fillPasswords(regist, "newpass#1", "newpass#1");
		assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
		// Matching length and format but different confirmation reaches the last check.
		fillPasswords(regist, "newpass1", "newpass2");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		// None of the rejected submits finished the screen.
		assertFalse(regist.isFinishing());
	}

	/** The e-mail form checks the address format. */
	@Test
	public void registerChecksEmailFormat() {
		RegistActivity regist = openRegist();
		click(regist, R.id.regist_tab);
		// An address with nothing after '@' fails the format check.
		type(regist, R.id.regist_email, "new.user@");
		click(regist, R.id.user_regist_bt);
		assertEquals("邮箱地址格式不正确", ShadowToast.getTextOfLatestToast());
	}
}
