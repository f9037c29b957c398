/*
 * View holder for a MyWishAdapter row, caching its reply layout, image and text views; the package
 * constructor with an ignored byte only delegates to the private one.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MyWishHolder {

    private MyWishHolder(MyWishAdapter owner) {
        this.owner = owner;
    }

    MyWishHolder(MyWishAdapter owner, byte unused) {
        this(owner);
    }
    LinearLayout replyLayout;
    ImageView avatarView;//心愿图
    TextView nameView;//店铺名
    TextView contentView;//心愿内容
    TextView timeView;
    TextView replyView;//商家回复
    TextView satisfiedView;//满意状态
    final MyWishAdapter owner;

}
