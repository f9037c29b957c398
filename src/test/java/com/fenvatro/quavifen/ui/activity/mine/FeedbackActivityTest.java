/*
 * Sends feedback from the settings screen: an empty submit is refused with a toast, a filled one
 * is sent, and the history panel then lists exactly that one entry.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.fenvatro.quavifen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AccountTestSupport {

	/** Feedback sent from the settings is listed in the history. */
	@Test
	public void sendsFeedbackAndReadsHistory() {
		logInBuyer();
		MoreActivity more = openFromMine(openMineTab(), R.id.more_img, MoreActivity.class);
		click(more, R.id.more_feedback);
		FeedbackActivity feedback = next(more, FeedbackActivity.class);

		click(feedback, R.id.btn_feedback_submit);
		// The check on empty content runs before any request is made.
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.et_feedback_content, "希望增加夜宵分类");
		click(feedback, R.id.btn_feedback_submit);
		// The loading dialog closing marks the end of the submit request.
		waitFor(() -> !feedback.loadingDialog.isShowing());

		click(feedback, R.id.layout_feedback_history_header);
		ListView history = (ListView) feedback.findViewById(R.id.lv_feedback_history);
		waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
	}
}
