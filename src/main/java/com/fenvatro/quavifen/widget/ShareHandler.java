/*
 * Turns share result messages into toasts on the owning dialog's context. what 1 shows the string
 * in obj, 2 shows the share-failed string and 3 shows the cancelled string; other codes are
 * ignored.
 */
package com.fenvatro.quavifen.widget;

import android.os.Handler;
import android.os.Message;

import com.fenvatro.quavifen.R;

import quavifen.lib.callback.ToastUtil;

final class ShareHandler extends Handler {
    final ShareDialog owner;

    ShareHandler(ShareDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // obj must be a String here, or the cast throws ClassCastException.
                ToastUtil.showToast(owner.context, (String) msg.obj);
                break;
            case 2:
                ToastUtil.showToast(owner.context, owner.context.getResources().getString(R.string.more_share_failed));
                break;
            case 3:
                ToastUtil.showToast(owner.context, owner.context.getResources().getString(R.string.more_share_cancel));
                break;
            default:
        }
    }
}
