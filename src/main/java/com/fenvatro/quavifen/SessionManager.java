/*
 * Keeps the signed-in user, the chosen city and the goods visit history as Gson JSON in the
 * "session" preferences. It also stores plain ints for the unread order and wish message counts,
 * and a flag for the push alias binding. init builds the single instance from the application
 * context, and the constructor restores the user, city and history. Every setter writes through
 * with apply, so values survive a restart.
 */
package com.fenvatro.quavifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The signed-in user, the chosen city, the goods visit history and the unread message counts,
 * kept in the app's preferences. QuavifenApplication calls init before any screen opens.
 */
public final class SessionManager {
	private static final String PREFS_NAME = "session";
	private static final String KEY_USER = "user";
	private static final String KEY_CITY = "city";
	private static final String KEY_VISIT_HISTORY = "visit_history";
	private static final String KEY_ORDER_MSG_NUM = "order_msg_num";
	private static final String KEY_WISH_MSG_NUM = "wish_msg_num";
	private static final String KEY_BIND_ALIAS = "bind_alias";

	private static SessionManager instance;

	private final SharedPreferences preferences;
	private final Gson gson = new Gson();
	private User user;
	private CityBean city;
	private ArrayList<VisitHistoryBean> visitHistory;

	private SessionManager(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// With no stored user this gives null, so isLoggedIn stays false until saveUser is called.
		user = gson.fromJson(preferences.getString(KEY_USER, null), User.class);
		city = gson.fromJson(preferences.getString(KEY_CITY, null), CityBean.class);
		visitHistory = gson.fromJson(preferences.getString(KEY_VISIT_HISTORY, null),
				new TypeToken<ArrayList<VisitHistoryBean>>() {}.getType());
		if (visitHistory == null) {
			visitHistory = new ArrayList<VisitHistoryBean>();
		}
	}

	public static void init(Context context) {
		instance = new SessionManager(context.getApplicationContext());
	}

	public static SessionManager getInstance() {
		return instance;
	}

	public static void startLoginActivity(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	public static void saveOrderMsgNum(int num) {
		// These static savers dereference instance, which is null before init, so they depend on
		// QuavifenApplication.onCreate having run.
		instance.preferences.edit().putInt(KEY_ORDER_MSG_NUM, num).apply();
	}

	public static void saveWishMsgNum(int num) {
		instance.preferences.edit().putInt(KEY_WISH_MSG_NUM, num).apply();
	}

	public int getOrderMsgNum() {
		// Returns 0 when no count was ever saved.
		return preferences.getInt(KEY_ORDER_MSG_NUM, 0);
	}

	public int getWishMsgNum() {
		return preferences.getInt(KEY_WISH_MSG_NUM, 0);
	}

	public boolean isLoggedIn() {
		return user != null;
	}

	public User getUser() {
		return user;
	}

	public void saveUser(User user) {
		this.user = user;
		preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
	}

	public void logout() {
		user = null;
		// The user and the alias flag change in one edit, so isBindAlias reads false after
		// sign-out.
		preferences.edit().remove(KEY_USER).putBoolean(KEY_BIND_ALIAS, false).apply();
	}

	/**
	 * Asks for a sign-in: opens the login screen.
	 */
	public void showLoginTip(Context context) {
		startLoginActivity(context);
	}

	public CityBean getCity() {
		return city;
	}

	public void saveCity(CityBean city) {
		this.city = city;
		preferences.edit().putString(KEY_CITY, gson.toJson(city)).apply();
	}

	public boolean hasCity() {
		return city != null;
	}

	/**
	 * Gives the same answer as hasCity.
	 */
	public boolean isCitySelected() {
		return hasCity();
	}

	public boolean isBindAlias() {
		return preferences.getBoolean(KEY_BIND_ALIAS, false);
	}

	public void setBindAlias(boolean bound) {
		preferences.edit().putBoolean(KEY_BIND_ALIAS, bound).apply();
	}

	/**
	 * Returns the live list. Changes made by callers are written only at the next addVisitHistory.
	 */
	public ArrayList<VisitHistoryBean> getVisitHistory() {
		return visitHistory;
	}

	/**
	 * Puts the goods first in the history; an earlier visit of the same goods is dropped.
	 */
	public void addVisitHistory(VisitHistoryBean visit) {
		// The loop walks backwards so that remove(i) never shifts an entry still to be checked,
		// and every earlier visit with the same goods id goes. For example, ids [5,3,5] with a new
		// 5: indexes 2 and 0 are removed, leaving [3], and the list ends as [5,3].
		for (int i = visitHistory.size() - 1; i >= 0; i--) {
			if (visitHistory.get(i).getGoodsId() == visit.getGoodsId()) {
				visitHistory.remove(i);
			}
		}
		// The newest visit goes to index 0, and the whole list is saved again.
		visitHistory.add(0, visit);
		preferences.edit().putString(KEY_VISIT_HISTORY, gson.toJson(visitHistory)).apply();
	}
}
