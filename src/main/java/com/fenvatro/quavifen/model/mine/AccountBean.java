package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * Both lists stay null until assigned. Totals are held as text.
 */
public class AccountBean {
	@b(a = "scoreList")
	private ArrayList<Score> score;
	@b(a = "efundList")
	private ArrayList<Funds> funds;
	@b(a = "score")
	private String totalScore;
	@b(a = "efund")
	private String totalFunds;

	/**
	 * Returns the list itself, so callers' changes show up in this bean.
	 */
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
