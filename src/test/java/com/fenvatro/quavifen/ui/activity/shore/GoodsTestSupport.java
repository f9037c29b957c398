package com.fenvatro.quavifen.ui.activity.shore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.login.User;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * What the shop and goods tests share: the stand-in server, a signed-in seed account and waiting
 * for the server's answers on the main looper.
 */
public final class GoodsTestSupport {
	/** Seed accounts: a buyer, and the owner of shop 12. */
	public static final String BUYER = "10001";
	public static final String OWNER = "10002";

	private GoodsTestSupport() {
	}

	/** Starts the stand-in server on a free port and points the app at it. */
	public static ShopServer startServer() throws IOException {
		ShopServer server = new ShopServer(0);
		server.start();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", server.getUrl()).commit();
		return server;
	}

	/** Leaves the session as the login screen does for the seed account. */
	public static void signIn(String uid, String shopId) {
		User user = new Gson().fromJson("{\"uid\":\"" + uid + "\",\"mshopid\":\"" + shopId + "\"}", User.class);
		SessionManager.getInstance().saveUser(user);
	}

	/** Opens a goods as the home feed does and waits for its detail. */
	public static GoodsDetailsActivity openGoods(int goodsId) {
		Intent intent = new Intent().putExtra("good_id", goodsId);
		GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
		waitUntil(() -> activity.goodsDetail != null);
		return activity;
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void waitUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for a toast with this text. */
	public static void waitForToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The first visible-or-not view under root showing exactly this text, or null. */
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
}
