/*
 * Shows short text toasts through a single lazily created Toast held in a static field, so each
 * call replaces that toast's text rather than making a new toast.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	private static Toast toast;

	public static void showToast(Context context, String text) {
		int duration = Toast.LENGTH_SHORT;

		if (toast == null) {
			// The application context is used so that the static toast does not hold on to the
			// caller's own context, such as an Activity.
			toast = Toast.makeText(context.getApplicationContext(), "", duration);
		}

		toast.setDuration(duration);
		toast.setText(text);
		toast.show();
	}
}
