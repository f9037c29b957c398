/*
 * Lists the logged-in user's messages in a list with pull-to-refresh and load-more. onCreate wires
 * both listeners and the adapter over the shared messages list. It loads page 1 only when
 * SessionManager reports a login; otherwise it shows a notice and userId stays null.
 * refreshMessages restarts from page 1, and loadMoreMessages asks for the next page. Replies go to
 * callback classes that hold this activity.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.os.Bundle;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.UserMessage;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter.MessageAdapter;

import quavifen.lib.ui.LoadingViews;
import quavifen.lib.widget.RefreshListView;

import java.util.ArrayList;

public class MessageActivity extends QuavifenBaseActivity {

	HomeApi apiClient;

	private SessionManager userManager;

	ArrayList<UserMessage> messages = new ArrayList<UserMessage>();
	MessageAdapter messageAdapter;
	RefreshListView refreshList;
	/**
	 * Pages start at 1: refreshMessages sets it back to 1, and loadMoreMessages raises it by one.
	 */
	int pageIndex = 1;
	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);
		refreshList = findViewById(R.id.message_list);
		messageAdapter = new MessageAdapter(this, messages);

		refreshList.initRefreshHeader(LoadingViews.createHeaderView(), new MessageRefreshListener(this));
		refreshList.attachLoadMoreFooter(LoadingViews.createFooterView(), new MessageLoadMoreListener(this));
		refreshList.setAdapter(messageAdapter);

		getTopBar().setTitle("我的消息");

		apiClient = new HomeApi(this);

		userManager = SessionManager.getInstance();
		if (userManager.isLoggedIn()) {
			userId = userManager.getUser().getUid();
			refreshMessages();
		} else {
			showMessage("你还未登陆，无法获取信息");
		}
	}

	final void refreshMessages() {
		// With no user id there is nothing to fetch, so the refresh the list started is ended at
		// once.
		if (userId == null) {
			refreshList.refreshComplete();
			return;
		}
		pageIndex = 1;
		// Old rows are cleared and redrawn before the request, so page 1 is not added on top of
		// earlier pages.
		messages.clear();
		messageAdapter.notifyDataSetChanged();
		apiClient.getUserMessages(userId + "", pageIndex, new MessageRefreshCallback(this));
	}

	/** Requests the next page of messages. */
	static void loadMoreMessages(MessageActivity activity) {
		if (activity.userId == null) {
			activity.refreshList.refreshComplete();
			return;
		}
		// The page is raised before it is sent. After a refresh at page 1, the first load-more
		// asks for page 2, the next for page 3.
		activity.pageIndex++;
		activity.apiClient.getUserMessages(activity.userId + "", activity.pageIndex, new MessageLoadMoreCallback(activity));
	}
}
