/*
 * Sends the text of a wish row's reply field as a comment or a reply. The op comes from the
 * adapter's replyTarget, which the two toggle listeners set.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatro.quavifen.R;

final class SubmitReplyListener implements View.OnClickListener {

  final WishListAdapter owner;
  private final int position;

  SubmitReplyListener(WishListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    System.out.println("line129:");
    RelativeLayout layout = owner.listView.findViewWithTag(position);
    RelativeLayout btnLayout = layout.findViewById(R.id.lay_btn);
    EditText editText = layout.findViewById(R.id.editText_reply);// 回复框
    // The wish id comes from the row's hidden txt_wishId view, which WishListAdapter fills on each
    // bind.
    TextView titleView = layout.findViewById(R.id.txt_wishId);// id的标签

    // Blank or whitespace-only input gets a prompt toast instead of a request. The text is sent
    // untrimmed, so " hi " goes out as " hi ".
    if (!editText.getText().toString().trim().equals("")) {
      owner.wishApi.updateShopWishing(editText.getText().toString(), titleView.getText().toString(), owner.replyTarget, new CommentSubmitCallback(owner));
      btnLayout.setVisibility(View.GONE);
    } else Toast.makeText(owner.context, "跟Ta说点什么吧", Toast.LENGTH_SHORT).show();
  }
}
