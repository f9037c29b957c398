/*
 * Groups a user's score and fund histories with their totals as Gson reads them. Both lists are
 * ArrayLists and stay null when their JSON keys are missing.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountBean {
	@SerializedName("scoreList")
	private ArrayList<Score> score;
	@SerializedName("efundList")
	private ArrayList<Funds> funds;
	@SerializedName("score")
	private String totalScore;
	@SerializedName("efund")
	private String totalFunds;

	public ArrayList<Funds> getFunds() {
		return funds;
	}

	public ArrayList<Score> getScore() {
		return score;
	}

	public String getTotalFunds() {
		return totalFunds;
	}

	public String getTotalScore() {
		return totalScore;
	}
}
