/*
 * Toggles the action bar of one wish row. The row is found through listView by its position tag,
 * so that row must be on screen when the click arrives.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenvatro.quavifen.R;

final class CommentToggleListener implements View.OnClickListener {

  final WishListAdapter owner;
  private final int position;

  CommentToggleListener(WishListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    RelativeLayout layout = owner.listView.findViewWithTag(position);
    RelativeLayout btnLayout = layout.findViewById(R.id.lay_btn);
    RelativeLayout replyLayout = layout.findViewById(R.id.lay_getReply);
    EditText editText = layout.findViewById(R.id.editText_comment);// 回复框
    // Opening the bar sets replyTarget to 1, the comment op in submitComment; closing the bar
    // leaves replyTarget unchanged.
    if (btnLayout.getVisibility() == View.GONE) {
      System.out.println("po is " + position);
      btnLayout.setVisibility(View.VISIBLE);
      owner.replyTarget = 1;
    } else btnLayout.setVisibility(View.GONE);
    // Keeps the two boxes apart: an open reply box is hidden and the comment field is cleared.
    if (replyLayout.getVisibility() == View.VISIBLE) {
      editText.setText(null);
      replyLayout.setVisibility(View.GONE);
    }
  }
}
