/*
 * Opens GoodsDetailsActivity for the tapped entry of CollectionActivity's goods, passing its id
 * under the "good_id" extra.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;

final class CollectionGoodsItemClickListener implements AdapterView.OnItemClickListener {
	
	private final CollectionActivity activity; 
	
	CollectionGoodsItemClickListener(CollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The id is cast to int, so the extra is stored as an int.
		int orderId = (int) activity.goods.get(pos).getId();
		Intent intent = new Intent(activity, GoodsDetailsActivity.class);
		intent.putExtra("good_id", orderId);
		activity.startActivity(intent);
	}

}
