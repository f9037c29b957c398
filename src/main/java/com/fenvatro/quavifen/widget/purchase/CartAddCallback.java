package com.fenvatro.quavifen.widget.purchase;

import com.fenvatro.quavifen.AppFlags;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * Only success gets a toast and sets AppFlags.cartChanged; errors show nothing.
 */
final class CartAddCallback implements ResponseCallback<Void> {
	final GoodsBuyDialog dialog;

	CartAddCallback(GoodsBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(ApiResponse<Void> result) {

		if (!result.hasError()) {
			AppFlags.cartChanged = true;
			dialog.showToast("添加购物车成功！");
		}
	}
}
