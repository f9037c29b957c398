/*
 * Footer for loading more data that holds three child views (a loading indicator, a retry text and
 * a no-more text) and shows the one matching each load state. onViewAdded must run before any
 * state method, because it looks up the three children those methods change. A click on the retry
 * text restarts loading through RetryClickListener.
 */
package quavifen.lib.ui;

import android.view.View;
import android.widget.TextView;

import com.quavifen.lib.R;

import quavifen.lib.widget.LoadMoreFooter;

public final class PullFooterView extends LoadMoreFooter {

    private View loadingView;
    private TextView retryText;
    private TextView noMoreText;

    @Override
    public final void showLoading() {
        this.retryText.setVisibility(View.GONE);
        this.noMoreText.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onViewAdded(View footerView) {
        this.loadingView = footerView.findViewById(R.id.footer_loading);
        this.retryText = footerView.findViewById(R.id.footer_retry);
        this.noMoreText = footerView.findViewById(R.id.footer_nomore);
        this.retryText.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public final void onError() {
        this.loadingView.setVisibility(View.GONE);
        this.noMoreText.setVisibility(View.GONE);
        this.retryText.setVisibility(View.VISIBLE);
    }

    /**
     * On completion all three children are hidden, so the footer shows nothing.
     */
    @Override
    public final void onComplete() {
        this.retryText.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.noMoreText.setVisibility(View.GONE);
    }

    @Override
    public final void onNoMoreData() {
        this.retryText.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.noMoreText.setVisibility(View.VISIBLE);
    }
}
