package com.fenvatro.quavifen;

/**
 * Flags shared between screens. cartChanged is set when goods were added to the cart, and the
 * cart tab reloads (and clears it) when it sees it set.
 */
public final class AppFlags {
	public static boolean cartChanged = false;
}
