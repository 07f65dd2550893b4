/*
 * Shows a list of MsgBean.ListBean messages, each row with the message content and its creation
 * date. The caller's list is kept by reference, so rows appended or replaced in it appear once the
 * adapter is notified. There is no click handling.
 */
package com.lorvirex.module_weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.data.entity.MsgBean;

import java.util.List;

/**
 * One message per row: its text and its time.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    private final List<MsgBean.ListBean> items;

    public MsgAdapter(Context ctx, List<MsgBean.ListBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(ctx);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(layoutInflater.inflate(R.layout.weather_item_msg, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        MsgBean.ListBean bean = items.get(position);
        // Appending "" always hands setText a String; a null field becomes the text null.
        itemHolder.itemMsgContent.setText(bean.getContent() + "");
        itemHolder.itemMsgDate.setText(bean.getCreateDate() + "");
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemMsgContent;
        TextView itemMsgDate;

        ItemHolder(View itemView) {
            super(itemView);
            itemMsgContent = itemView.findViewById(R.id.item_msg_content);
            itemMsgDate = itemView.findViewById(R.id.item_msg_date);
        }
    }
}
