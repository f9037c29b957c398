/*
 * Fills FeedbackActivity's history list with earlier feedback once the loading dialog is
 * dismissed. A failure shows the server message, and an empty history shows a fixed toast.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import com.fenvatro.quavifen.model.mine.AdviceBean;
import com.fenvatro.quavifen.ui.adapter2.AdviceAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class FeedbackLoadCallback implements ResponseCallback<ArrayList<AdviceBean>> {
	
	private final FeedbackActivity activity;
	
	FeedbackLoadCallback(FeedbackActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<AdviceBean>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
		} else {
			ArrayList<AdviceBean> result = response.getData();
			// historyList is made visible only once it has entries, so a null or empty result
			// leaves its visibility as it was.
			if (result != null && result.size() > 0) {
				// A new list and a new adapter are built on each load.
				activity.advices = new ArrayList<AdviceBean>();
				activity.advices.addAll(result);
				activity.adviceAdapter = new AdviceAdapter(activity, activity.advices);
				activity.historyList.setAdapter(activity.adviceAdapter);
				activity.adviceAdapter.notifyDataSetChanged();
				activity.historyList.setVisibility(View.VISIBLE);
			} else {
				activity.showToast("你还没有提交过反馈信息");
			}
		}
	}

}
