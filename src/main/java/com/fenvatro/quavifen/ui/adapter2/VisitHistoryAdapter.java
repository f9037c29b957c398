/*
 * Adapter listing goods entries, one VisitHistoryBean per row in item_visit_history, showing
 * image, name and price. It reads the constructor's list directly and reuses rows through a
 * VisitHistoryHolder kept in each view's tag.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class VisitHistoryAdapter extends BaseAdapter {
    public VisitHistoryAdapter(Context context, ArrayList<VisitHistoryBean> items) {
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The row id is the goods id, so it stays with an entry when positions shift.
     */
    public final long getItemId(int position) {
        VisitHistoryBean bean = this.items.get(position);
        return (long)bean.getGoodsId();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        VisitHistoryHolder holder;
        // With no recycled row, inflate one and cache its image, name and price views in a holder
        // on the tag.
        if (convertView == null) {
            holder = new VisitHistoryHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_visit_history, (ViewGroup)null);
            holder.imageView = convertView.findViewById(R.id.vh_goods_img);
            holder.nameView = convertView.findViewById(R.id.vh_goods_name);
            holder.priceView = convertView.findViewById(R.id.vh_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (VisitHistoryHolder)convertView.getTag();
        }

        VisitHistoryBean bean = this.items.get(position);
        ImageLoaderHelper.displayImage(bean.getGoodsImg(), holder.imageView);
        holder.nameView.setText(bean.getGoodsName());
        // The price gets a fixed label prefix, and the value itself is not formatted.
        holder.priceView.setText("折后价：" + bean.getGoodsPrice());
        return convertView;
    }

    private Context context;
    private ArrayList<VisitHistoryBean> items;
}
