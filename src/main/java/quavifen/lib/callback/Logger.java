/*
 * Wraps android.util.Log with a bitmask filter. Each level owns one bit, and a message is printed
 * only when its bit is set in enabledFlags, which starts with every bit on.
 */
package quavifen.lib.callback;

import android.util.Log;

public final class Logger {

	public static int FLAG_NONE = 0;
	/**
	 * 63 is binary 111111: the six level bits, FLAG_VERBOSE through FLAG_ASSERT, combined.
	 */
	public static int FLAG_ALL = 63;
	public static int FLAG_VERBOSE = 0x01;
	public static int FLAG_DEBUG = 0x01 << 1;
	public static int FLAG_INFO = 0x01 << 2;
	public static int FLAG_WARN = 0x01 << 3;
	public static int FLAG_ERROR = 0x01 << 4;
	public static int FLAG_ASSERT = 0x01 << 5;

	private static int enabledFlags = FLAG_ALL;

	public static void setEnabledFlags(int flags) {
		// Replaces the whole mask. For example, FLAG_WARN | FLAG_ERROR is 24, and debug then finds
		// 24 & 2 == 0 and prints nothing.
		enabledFlags = flags;
	}

	private static void printLog(int priority, String tag, String msgFormat,
			Object... args) {
		// Formatting happens only when arguments are given, so a message containing a literal %
		// and no arguments is printed as is instead of going through String.format.
		String message = args.length > 0 ? String.format(msgFormat, args)
				: msgFormat;
		Log.println(priority, tag, message);
	}

	public static void debug(String tag, String msgFormat, Object... args) {
		if ((enabledFlags & FLAG_DEBUG) > 0) {
			printLog(Log.DEBUG, tag, msgFormat, args);
		}
	}

	public static void warn(String tag, String msgFormat, Object... args) {
		if ((enabledFlags & FLAG_WARN) > 0) {
			printLog(Log.WARN, tag, msgFormat, args);
		}
	}

	public static void error(String tag, String msgFormat, Object... args) {
		if ((enabledFlags & FLAG_ERROR) > 0) {
			printLog(Log.ERROR, tag, msgFormat, args);
		}
	}

}
