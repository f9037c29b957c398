/*
 * Handles the account query result by filling the account screen's totals and its funds and score
 * lists. On failure it only reacts when the response carries an error, showing the message and
 * closing the screen. On success it stores the account and both record lists on the activity and
 * sets the two total labels. For each list, the first non-empty result builds a backing list and
 * adapter, and later results refill that same list in place. A null or empty record list leaves
 * that list's current rows untouched.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.AccountBean;
import com.fenvatro.quavifen.ui.adapter2.FundsAdapter;
import com.fenvatro.quavifen.ui.adapter2.ScoreAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class AccountResultCallback implements ResponseCallback<AccountBean> {

    final AccountActivity activity;

    AccountResultCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<AccountBean> response) {
        // Cancelled before the branch, so the loading dialog closes on every outcome, failed or
        // not.
        activity.loadingDialog.cancel();
        // A failure without an error does nothing, so the screen stays open with its old content.
        if (response.isFailed()) {
            if (response.hasError()) {
                activity.showMessage(response.getMessage());
                activity.finish();
            }
        } else {
            // 获取账户信息，并刷新
            activity.account = response.getData();
            // Both record lists may be null; the guards below check this before use.
            activity.fundsRecords = activity.account.getFunds();
            activity.scoreRecords = activity.account.getScore();
            activity.fundsTotal.setText(activity.account.getTotalFunds());
            activity.scoreTotal.setText(activity.account.getTotalScore());

            // 设置资金内容
            if (activity.fundsRecords != null && activity.fundsRecords.size() > 0) {
                // 首次显示数据
                if (activity.fundsAdapter == null) {
                    // First non-empty result: the activity gets its own copy list, and the adapter
                    // is bound to that copy, so later refills reach the adapter through this same
                    // list.
                    activity.funds = new ArrayList<>();
                    activity.funds.addAll(activity.fundsRecords);
                    activity.fundsAdapter = new FundsAdapter(activity, activity.funds);
                    activity.fundsList.setAdapter(activity.fundsAdapter);
                } else {
                    // Later results clear and refill the adapter's existing list in place rather
                    // than swapping it, and the notify call redraws it.
                    activity.funds.clear();
                    activity.funds.addAll(activity.fundsRecords);
                    activity.fundsAdapter.notifyDataSetChanged();
                }
            }

            // 设置积分内容
            if (activity.scoreRecords != null && activity.scoreRecords.size() > 0) {
                // Same first-time and refill rule as the funds list, applied to the score records
                // and score adapter.
                if (activity.scoreAdapter == null) {
                    activity.scores = new ArrayList<>();
                    activity.scores.addAll(activity.scoreRecords);
                    activity.scoreAdapter = new ScoreAdapter(activity, activity.scores);
                    activity.scoreList.setAdapter(activity.scoreAdapter);
                } else {
                    activity.scores.clear();
                    activity.scores.addAll(activity.scoreRecords);
                    activity.scoreAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
