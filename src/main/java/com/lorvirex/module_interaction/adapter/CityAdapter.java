/*
 * Binds each CityBean's city name to one row and reports taps through an optional listener. The
 * adapter reads the caller's list directly, so the caller owns that list and must notify the
 * adapter after changing it. The listener receives only an adapter position, and the caller maps
 * that position back into its own list to find the tapped CityBean.
 */
package com.lorvirex.module_interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.data.entity.CityBean;

import java.util.List;

/**
 * 地区表格: 每格一个地区名, 点击回调其位置
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list itself, not a copy. A null list is allowed and gives zero rows
     * through getItemCount.
     */
    private final List<CityBean> items;
    /**
     * Optional. While it is null, taps are ignored.
     */
    private OnItemClickLisenter onItemClickLisenter;

    /**
     * Passes only the position of the tapped row, so the receiver must index the same list it gave
     * the constructor.
     */
    public interface OnItemClickLisenter {
        void onItemClickLisenter(int position);
    }

    public CityAdapter(Context context, List<CityBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        return new ItemHolder(layoutInflater.inflate(R.layout.interaction_item_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int position) {
        itemHolder.itemCityName.setText(items.get(position).getCity());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after the rows were
                // bound still receives their taps.
                if (onItemClickLisenter != null) {
                    // The position is read with getAdapterPosition when the tap happens, not taken
                    // from the bind-time position argument, so it stays correct after rows shift
                    // without a rebind.
                    onItemClickLisenter.onItemClickLisenter(itemHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never asked for a row, so
        // items.get cannot run on null.
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemCityName;

        ItemHolder(View itemView) {
            super(itemView);
            itemCityName = (TextView) itemView.findViewById(R.id.item_city_name);
        }
    }
}
