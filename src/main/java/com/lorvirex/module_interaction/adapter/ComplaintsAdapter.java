/*
 * Binds a list of letter entries (ComplaintsBean.DataBean) to rows that show each entry's title
 * and date text exactly as the bean holds them. It sets no click listeners and keeps no state
 * beyond the caller's list. The caller must notify the adapter after it changes that list.
 */
package com.lorvirex.module_interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.data.entity.ComplaintsBean;

import java.util.List;

/**
 * 信件列表: 每行一封信的标题和日期 (点击由 RecyclerAdapterWithHF 处理)
 */
public class ComplaintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list by reference, not a copy. A null list gives zero rows.
     */
    private final List<ComplaintsBean.DataBean> items;

    public ComplaintsAdapter(Context context, List<ComplaintsBean.DataBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row is created from the same layout, because the adapter uses one view type.
        return new ItemHolder(layoutInflater.inflate(R.layout.interaction_item_complaints, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        ComplaintsBean.DataBean bean = items.get(position);
        itemHolder.itemComplaintsTitle.setText(bean.getNewsTitle());
        // The date string is shown unformatted, so any change to how dates look must happen in the
        // data or here.
        itemHolder.itemComplaintsDate.setText(bean.getNewsDate());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reaches items.get on null.
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemComplaintsTitle;
        TextView itemComplaintsDate;

        ItemHolder(View itemView) {
            super(itemView);
            itemComplaintsTitle = (TextView) itemView.findViewById(R.id.item_complaints_title);
            itemComplaintsDate = (TextView) itemView.findViewById(R.id.item_complaints_date);
        }
    }
}
