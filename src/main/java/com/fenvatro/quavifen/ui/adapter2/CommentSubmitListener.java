/*
 * Click handler for the send button of a comment box in a WishListAdapter row. It finds the row by
 * its position tag in the adapter's list view, reads the typed text and the target id, and submits
 * them through the adapter.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatro.quavifen.R;

//评论回复监听器
final class CommentSubmitListener implements View.OnClickListener {
    final WishListAdapter owner;
    private final int position;

    CommentSubmitListener(WishListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View view) {
        System.out.println("line192:");
        // The lookup finds the row only if its layout was tagged with this same position as an
        // Integer, since findViewWithTag matches by equals.
        RelativeLayout rel = owner.listView.findViewWithTag(position);
        RelativeLayout replylayout = rel.findViewById(com.fenvatro.quavifen.R.id.reply_layout);
        EditText editText = rel.findViewById(R.id.comment);
        TextView replyId = rel.findViewById(com.fenvatro.quavifen.R.id.reply_id_tv);//对方的id
        // Whitespace-only text counts as empty. Non-empty text is submitted untrimmed, after the
        // reply box is hidden.
        if (!editText.getText().toString().trim().equals("")) {
            replylayout.setVisibility(View.GONE);
            owner.submitComment(editText.getText().toString(), replyId.getText().toString(), owner.replyTarget);
        } else {
            Toast.makeText(owner.context, "跟Ta说点什么吧", Toast.LENGTH_SHORT).show();
        }
    }
}
