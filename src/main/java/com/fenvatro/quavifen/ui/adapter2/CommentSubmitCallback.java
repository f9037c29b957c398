/*
 * Response handler for a WishListAdapter comment submission. An error response shows the response
 * message in a short toast; success shows a fixed confirmation toast and then calls
 * onSubmitSuccess on the adapter's listener.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.Toast;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

//评论回复回调
final class CommentSubmitCallback implements ResponseCallback<Void> {
    final WishListAdapter owner;

    CommentSubmitCallback(WishListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(ApiResponse<Void> response) {
        if (response.hasError()) {

            Toast.makeText(owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.context, "提交成功", Toast.LENGTH_SHORT).show();
            owner.listener.onSubmitSuccess();
        }
    }
}
