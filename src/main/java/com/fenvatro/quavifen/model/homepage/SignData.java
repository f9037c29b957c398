/*
 * Sign-in state: a score, whether the user is signed in, and a list of Integer values.
 */
package com.fenvatro.quavifen.model.homepage;

import java.util.ArrayList;

public class SignData {
	private int score;
	private boolean signIn;
	private ArrayList<Integer> signList;

	public int getScore() {
		return score;
	}

	public boolean isSignIn() {
		return signIn;
	}

	public ArrayList<Integer> getSignList() {
		return signList;
	}
}
