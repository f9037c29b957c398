package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.GoodsApi;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The account screens' tests: the shared set-up (stand-in server, seeded buyer's sign-in, main
 * screen) and the buyer's collections.
 */
public abstract class AccountTestSupport extends AppTestSupport {

	/** The signed-in user collects these goods (as the goods page's collect button does). */
	protected static void collectGoods(long goodsId) {
		AtomicBoolean done = new AtomicBoolean();
		new GoodsApi(RuntimeEnvironment.getApplication()).addCollectionItem(goodsId,
				SessionManager.getInstance().getUser().getUid(), response -> done.set(!response.hasError()));
		waitFor(done::get);
	}

	/** The signed-in user collects this shop (as the shop page's collect button does). */
	protected static void collectShop(int shopId) {
		AtomicBoolean done = new AtomicBoolean();
		new GoodsApi(RuntimeEnvironment.getApplication()).addCollectionShop(shopId,
				SessionManager.getInstance().getUser().getUid(), response -> done.set(!response.hasError()));
		waitFor(done::get);
	}
}
