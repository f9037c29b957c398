/*
 * Binds a list of wishes to rows that show the shop image, shop name, wish text and time, plus a
 * seller reply area. getView inflates a row once and caches its views in a MyWishHolder kept in
 * the tag. Each bind then sets every field again, so a recycled row does not keep an earlier
 * wish's text or reply state.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.WishListBean;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

/*************************************我的心愿**************************************/
public final class MyWishAdapter extends BaseAdapter {
    /**
     * Shows wishes and any seller reply from the list passed in, which is used directly, not
     * copied.
     */
    public MyWishAdapter(Context context, ArrayList<WishListBean> items) {
        // The list is kept by reference, so the caller must call notifyDataSetChanged after
        // changing it for the rows to follow.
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
     * Uses the shop id as item id, so several wishes for one shop share an id.
     */
    public final long getItemId(int position) {
        WishListBean bean = this.items.get(position);
        return (long) bean.getShopId();
    }


    public final View getView(int position, View convertView, ViewGroup parent) {
        MyWishHolder holder = null;
        WishListBean bean = this.items.get(position);
        if (this.items != null && this.items.size() > 0) {
            // A null convertView means a new row: the layout is inflated without a parent and its
            // views are looked up once; otherwise the cached holder comes back from the tag.
            if (convertView == null) {
                holder = new MyWishHolder(this, (byte) 0);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_common_wish, (ViewGroup) null);
                holder.avatarView = convertView.findViewById(R.id.wish_icon_iv);
                holder.nameView = convertView.findViewById(R.id.shop_name_tv);
                holder.contentView = convertView.findViewById(R.id.wishcontent_tv);
                holder.timeView = convertView.findViewById(R.id.wish_time_tv);
                holder.satisfiedView = convertView.findViewById(R.id.satisfied_tv);
                holder.replyLayout=convertView.findViewById(R.id.reply_layout);
                holder.replyView=convertView.findViewById(R.id.reply_tv);
                // New rows start with the reply area hidden.
                holder.replyLayout.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (MyWishHolder) convertView.getTag();
            }

            ImageLoaderHelper.displayImage(bean.getImg(), holder.avatarView);
            holder.nameView.setText(bean.getShopName());
            holder.contentView.setText(bean.getContent());
            holder.timeView.setText(bean.getWishingTime());
            //显示回复
            if(bean.getIsReply().equals("true")){
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyView.setText(bean.getReply());

                // The satisfaction text is chosen only for replied wishes and needs isSatisfied to
                // be exactly "True" with a capital T; "true" or any other value gives the
                // still-working message.
                if(bean.getIsSatisfied().equals("True")){
                    holder.satisfiedView.setText("卖家已经接受了你的愿望哦！快去看看有没有实现！");
                }else {
                    holder.satisfiedView.setText("你的愿望暂时还没法实现哦！卖家正在努力中！");
                }
            }else{
                // Reset both reply parts so a recycled row does not keep an earlier wish's reply.
                holder.replyLayout.setVisibility(View.GONE);
                holder.satisfiedView.setText("");
            }
            System.out.println(bean.getIsReply()+""+bean.getIsSatisfied());
        }

        // The same view that came in, or the newly inflated one, is returned after binding.
        return convertView;
    }

    private Context context;
    private ArrayList<WishListBean> items;
}
