/*
 * Launches the app from its launcher intent and follows each activity that a screen starts on its
 * own. For each screen it runs the main looper for two seconds of simulated time so that delayed
 * tasks and network answers land. When a screen starts nothing further, the loop stops at that
 * activity. Its decor view is then printed as an indented tree of visible views and rendered into
 * a PNG. The server.url property, when given, redirects requests before the first activity is
 * built.
 */
package com.fenvatro.quavifen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does (EntryActivity, from the manifest), follows the screens it
 * opens by itself, then prints the screen reached with its views and saves its picture in
 * target/start (or -Dstart.dir). Not a test (surefire skips it); run with
 * {@code mvn test -Dtest=StartApp [-Dserver.url=http://127.0.0.1:8090/api]}, against the stand-in
 * server started by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String serverUrl = System.getProperty("server.url");
		if (serverUrl != null) {
			AppTestSupport.setServerUrl(serverUrl);
		}
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// Each pass builds the activity named by the intent's component, runs it, then takes the
		// next activity it started as the following intent.
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			System.out.println("[start] " + type.getName());
			activity = Robolectric.buildActivity(type, intent).setup().visible().get();
			// 40 rounds of 50 ms of looper time give each screen 2000 ms of simulated time; the 10
			// ms real sleep lets background threads post their results to the looper.
			for (int i = 0; i < 40; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				Thread.sleep(10);
			}
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("[start] screen reached: " + activity.getClass().getName());
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// The bitmap takes the decor view's laid-out size, which follows from the screen
		// qualifiers set on the class.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("start.dir", "target/start"));
		dir.mkdirs();
		File out = new File(dir, activity.getClass().getSimpleName() + ".png");
		try (OutputStream os = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("[start] picture: " + out.getAbsolutePath());
	}

	/**
	 * Prints one line per visible view, then recurses into its children with two more spaces of
	 * indent; an invisible or gone view is skipped together with its whole subtree.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only positive ids are looked up, since a view without an id has View.NO_ID, which is -1.
		String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println("[start] " + indent + view.getClass().getSimpleName() + id + text
				+ " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	/**
	 * getResourceEntryName throws a RuntimeException for an id that is not in the resource table,
	 * such as a generated one; that view then prints without a name instead of stopping the dump.
	 */
	private static String safeName(View view) {
		try {
			return " @" + view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}
}
