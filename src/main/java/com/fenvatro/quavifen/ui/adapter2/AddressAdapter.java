/*
 * Adapter that lists postal addresses, one AddressBean per row in the item_relative_item layout.
 * setData copies entries into the adapter's own list and asks for a redraw. getView reuses rows
 * through a holder kept in each view's tag, and it draws the default address with different
 * colors, a visible icon and a marked subtitle.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.AddressBean;

import java.util.ArrayList;

public final class AddressAdapter extends BaseAdapter {
    /**
     * Created empty here and refilled only by setData, which copies the entries instead of keeping
     * the caller's list.
     */
    private ArrayList<AddressBean> addresses;
    private Context context;

    public AddressAdapter(Context context) {
        this.context = context;
        this.addresses = new ArrayList();
    }

    /**
     * Null data keeps the current addresses.
     */
    public final void setData(ArrayList<AddressBean> data) {
        // A non-null but empty list passes this check and clears every row.
        if (data != null) {
            this.addresses.clear();
            this.addresses.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    public final int getCount() {
        return this.addresses.size();
    }

    public final Object getItem(int position) {
        return this.addresses.get(position);
    }

    public final long getItemId(int position) {
        AddressBean address = this.addresses.get(position);
        // The row id is the address uaid, not the row's position.
        return (long) address.getUaid();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RelativeItemHolder holder;
        // With no recycled row, inflate one and cache its five child views in a holder stored on
        // the tag.
        if (convertView == null) {
            holder = new RelativeItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_relative_item, (ViewGroup) null);
            holder.container = convertView.findViewById(R.id.ri_container);
            holder.title = convertView.findViewById(R.id.ri_title);
            holder.subtitle = convertView.findViewById(R.id.ri_subtitle);
            holder.detail = convertView.findViewById(R.id.ri_detail);
            holder.icon = convertView.findViewById(R.id.ri_icon);
            convertView.setTag(holder);
        } else {
            holder = (RelativeItemHolder) convertView.getTag();
        }

        AddressBean item = this.addresses.get(position);
        holder.title.setText(item.getReceiver());
        holder.detail.setText(item.getCellPhone());
        // Default rows use R.color.accent as the background with R.color.primary_text text; other
        // rows use R.color.primary_text as the background with R.color.white text.
        int primary = this.context.getResources().getColor(R.color.white);
        int accent = this.context.getResources().getColor(R.color.primary_text);
        int neutral = this.context.getResources().getColor(R.color.accent);
        // Both branches set every color and the icon visibility, because a recycled row keeps
        // whatever the previous address set.
        if (item.isDefault()) {
            holder.container.setBackgroundColor(neutral);
            holder.title.setTextColor(accent);
            holder.subtitle.setTextColor(accent);
            holder.detail.setTextColor(accent);
            holder.icon.setVisibility(View.VISIBLE);
            // The subtitle joins province, city, country and address with no separator between
            // them.
            holder.subtitle.setText("[默认]" + item.getProvince() + item.getCity() + item.getCountry() + item.getAddress());
        } else {
            holder.container.setBackgroundColor(accent);
            holder.title.setTextColor(primary);
            holder.subtitle.setTextColor(primary);
            holder.detail.setTextColor(primary);
            holder.icon.setVisibility(View.INVISIBLE);
            holder.subtitle.setText(item.getProvince() + item.getCity() + item.getCountry() + item.getAddress());
        }

        return convertView;
    }
}
