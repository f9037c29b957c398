/*
 * When the activity's share link is non-empty, opens the invite screen with type 2 and the shop's
 * link, picture, name and extra info. Otherwise it shows a message followed by the link value,
 * which is then null or empty.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;
import android.view.View;

final class ShareLinkClickListener implements View.OnClickListener {

    final ShopIntroduceActivity activity;

    ShareLinkClickListener(ShopIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, InviterActivity.class);
        if (activity.shopUrl != null && !activity.shopUrl.equals("")) {
            intent.putExtra("type", 2);
            intent.putExtra("url", activity.shopUrl);
            intent.putExtra("img", activity.shopPicUrl);
            intent.putExtra("name", activity.shopName);
            intent.putExtra("more", activity.moreInfo);
            activity.startActivity(intent);
            return;
        } else {
            activity.showMessage((new StringBuilder("\u5E97\u94FA\u5206\u4EAB\u94FE\u63A5\u4E3A\u7A7A \n")).append(activity.shopUrl).toString());
            return;
        }
    }
}
