package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;

/**
 * The shop owner's screens' tests: the shared set-up (stand-in server, sign-in, main screen) and
 * the owner's way into the store.
 */
public abstract class StoreTestSupport extends AppTestSupport {

	/** The shop owner signs in and opens the store from the Mine tab's store row. */
	public static StoreActivity openStore() {
		logInOwner();
		MainActivity main = openMineTab();
		waitFor(() -> main.findViewById(R.id.my_store_rl).getVisibility() == View.VISIBLE);
		click(main, R.id.my_store_rl);
		return next(main, StoreActivity.class);
	}
}
