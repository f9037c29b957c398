/*
 * Reads the server address from the default shared preferences, falling back to the app's
 * server_url string resource when that key is unset.
 */
package quavifen.lib.api;

import android.content.Context;
import android.preference.PreferenceManager;

import com.quavifen.lib.R;

public final class ApiConfig {

	private ApiConfig() {
	}

	/**
	 * @return 服务器地址：设置项server_url，未设置时为资源server_url
	 */
	public static String getServerUrl(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("server_url",
				context.getString(R.string.server_url));
	}
}
