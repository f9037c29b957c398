/*
 * Opens the evaluate-order screen for one order row. The order id is read back from the row's
 * tv_ordernum text and sent with the current user's uid. The screen is started for a result with
 * request code 2, so the host activity's onActivityResult must handle code 2.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.order.EvaluateOrderActivity;

final class EvaluateOrderClickListener implements View.OnClickListener {

  final OrderListAdapter owner;
  private final int position;

  EvaluateOrderClickListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The row is looked up by its position tag, so it must be on screen when clicked.
    LinearLayout layout = owner.listView.findViewWithTag(position);
    TextView idView = layout.findViewById(R.id.tv_ordernum);
    String orderId = idView.getText().toString();

    Intent intent = new Intent(owner.context, EvaluateOrderActivity.class);
    intent.putExtra("orderid", orderId);
    intent.putExtra("uid", SessionManager.getInstance().getUser().getUid());
    owner.activity.startActivityForResult(intent, 2);
  }

}
