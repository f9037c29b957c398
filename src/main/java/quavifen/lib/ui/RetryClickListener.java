/*
 * Click listener for the footer's retry text that makes the footer start loading more again.
 */
package quavifen.lib.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
	final PullFooterView footer;

	RetryClickListener(PullFooterView footer)
	{
		this.footer = footer;
	}

	@Override
	public final void onClick(View view)
	{
		this.footer.startLoadMore();
	}
}
