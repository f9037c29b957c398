/*
 * Reports whether the system's GPS location provider is currently enabled, which does not mean a
 * position fix exists.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.location.LocationManager;

public final class GpsHelper {

	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
