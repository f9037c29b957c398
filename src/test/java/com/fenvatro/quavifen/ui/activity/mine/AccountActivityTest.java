/*
 * Opens the account screen from the "mine" tab as the seeded buyer, waits for the e-coin total to
 * load, checks that the points total is filled, and checks that tapping each header shows its
 * records panel.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest extends AccountTestSupport {

	/** The account screen shows the e-coin and points totals; each header opens its log. */
	@Test
	public void showsFundsAndScoreLogs() {
		logInBuyer();
		AccountActivity account = openFromMine(openMineTab(), R.id.my_count_rl, AccountActivity.class);
		TextView funds = (TextView) account.findViewById(R.id.tv_funds_total);
		// The funds total comes from the server, so the test polls until the text is non-empty
		// before reading the score.
		waitFor(() -> funds.getText().length() > 0);
		assertFalse(((TextView) account.findViewById(R.id.tv_score_total)).getText().toString().isEmpty());

		click(account, R.id.layout_funds_header);
		assertEquals(View.VISIBLE, account.findViewById(R.id.layout_funds_records_panel).getVisibility());
		click(account, R.id.layout_score_header);
		assertEquals(View.VISIBLE, account.findViewById(R.id.layout_score_records_panel).getVisibility());
	}
}
