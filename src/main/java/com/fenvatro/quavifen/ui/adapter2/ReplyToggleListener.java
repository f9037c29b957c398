/*
 * Toggles the reply box of one wish row, which is found through listView by its position tag; it
 * mirrors CommentToggleListener.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenvatro.quavifen.R;

final class ReplyToggleListener implements View.OnClickListener {

  final WishListAdapter owner;
  private final int position;

  ReplyToggleListener(WishListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    RelativeLayout layout = owner.listView.findViewWithTag(position);
    RelativeLayout btnLayout = layout.findViewById(R.id.lay_btn);
    RelativeLayout replyLayout = layout.findViewById(R.id.lay_getReply);
    EditText editText = layout.findViewById(R.id.editText_reply);// 回复框

    // Opening the reply box sets replyTarget to 0, the reply op in submitComment; closing the box
    // leaves replyTarget as it is.
    if (replyLayout.getVisibility() == View.GONE) {
      replyLayout.setVisibility(View.VISIBLE);
      owner.replyTarget = 0;
    } else replyLayout.setVisibility(View.GONE);
    // Keeps the two boxes apart: an open action bar is hidden and the reply field is cleared.
    if (btnLayout.getVisibility() == View.VISIBLE) {
      editText.setText(null);
      btnLayout.setVisibility(View.GONE);
    }
  }
}
