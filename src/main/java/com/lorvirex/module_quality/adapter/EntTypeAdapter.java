/*
 * Shows enterprise-type labels and keeps a single selection in the EntTypeBean checked flags, not
 * in the views. Each bind copies a bean's flag into its row's selected state. A tap rewrites every
 * flag so that only the tapped item stays checked, then rebinds all rows, then tells the optional
 * listener which index is now selected.
 */
package com.lorvirex.module_quality.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.EntTypeBean;

import java.util.List;

/**
 * 企业类型标签, 单选: 点中的一项选中, 其余取消
 */
public class EntTypeAdapter extends RecyclerView.Adapter<EntTypeAdapter.ItemHolder> {
    /**
     * This is the caller's own list, so the click handler's setChecked calls change the caller's
     * beans in place.
     */
    private List<EntTypeBean> items;
    private LayoutInflater layoutInflater;
    /**
     * Optional. When it is null, taps still change the selection but nobody is told.
     */
    private OnItemCheckedChangeLisenter onItemCheckedChangeLisenter;

    public EntTypeAdapter(Context context, List<EntTypeBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemCheckedChangeLisenter(OnItemCheckedChangeLisenter onItemCheckedChangeLisenter) {
        this.onItemCheckedChangeLisenter = onItemCheckedChangeLisenter;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.quality_item_ent_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        EntTypeBean bean = items.get(position);
        holder.type.setText(bean.getType());
        // The selected state is set from the model on every bind, so a recycled holder cannot keep
        // the highlight of the row it showed before.
        holder.type.setSelected(bean.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position at tap time, not the position from binding, so the right
                // bean is selected after rows shift.
                int checked = holder.getAdapterPosition();
                // Checks only the tapped index and clears every other one. With three items,
                // tapping index 1 gives false, true, false. Tapping the row that is already
                // selected leaves it selected, so a tap never clears the choice.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(i == checked);
                }
                // Rebinds every row, because the row that was checked before may sit anywhere in
                // the list and must lose its highlight.
                notifyDataSetChanged();
                // The listener runs after the flags are rewritten, so it sees the new selection if
                // it reads the beans.
                if (onItemCheckedChangeLisenter != null) {
                    onItemCheckedChangeLisenter.OnItemCheckedChangeLisenter(checked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView type;

        ItemHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.item_ent_type);
        }
    }

    /**
     * Receives the index that is now the only checked item.
     */
    public interface OnItemCheckedChangeLisenter {
        void OnItemCheckedChangeLisenter(int position);
    }
}
