/*
 * Returns this app's package info from the package manager, requested with no extra flags, or null
 * if the package name is reported unknown.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

	/**
	 * @return 本应用的包信息，取不到时为null
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
