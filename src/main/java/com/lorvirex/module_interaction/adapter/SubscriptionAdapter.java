/*
 * Binds a list of article entries (SubscriptionBean.ListBean) to rows that show each entry's title
 * and publish time as plain text. It registers no click listeners, and its only state is the
 * caller's list. The caller must notify the adapter after replacing or changing the contents of
 * that list.
 */
package com.lorvirex.module_interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.data.entity.SubscriptionBean;

import java.util.List;

/**
 * 公众号/微博文章列表: 每行一篇的标题和发布日期 (点击由 RecyclerAdapterWithHF 处理)
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list by reference, not a copy. A null list yields no rows.
     */
    private final List<SubscriptionBean.ListBean> items;

    public SubscriptionAdapter(Context context, List<SubscriptionBean.ListBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.interaction_item_subscription, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail, since onCreateViewHolder creates nothing but ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        SubscriptionBean.ListBean bean = items.get(position);
        itemHolder.itemSubscriptionTitle.setText(bean.getTitle());
        // publishTime is displayed as the raw string from the bean, with no parsing or formatting.
        itemHolder.itemSubscriptionTime.setText(bean.getPublishTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes a null list.
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemSubscriptionTitle;
        TextView itemSubscriptionTime;

        ItemHolder(View itemView) {
            super(itemView);
            itemSubscriptionTitle = (TextView) itemView.findViewById(R.id.item_subscription_title);
            itemSubscriptionTime = (TextView) itemView.findViewById(R.id.item_subscription_time);
        }
    }
}
