// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves as a jar.
// Only the members the app calls: a plain map surface with markers, no tiles and no network.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	/** The stand-in needs no key and no native library, so there is nothing to set up. */
	public static void initialize(Context context) {
	}
}
