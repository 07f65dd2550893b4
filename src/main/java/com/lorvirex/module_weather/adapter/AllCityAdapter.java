/*
 * Shows each string of the caller's list as a grid cell and passes the tapped cell's current
 * adapter position to the listener. The list is stored, not copied, so the caller must notify the
 * adapter after changing it.
 */
package com.lorvirex.module_weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_weather.R;

import java.util.List;

/**
 * The grid of city names to add; a tap reports the name's position.
 */
public class AllCityAdapter extends RecyclerView.Adapter<AllCityAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    private final List<String> items;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public AllCityAdapter(Context ctx, List<String> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(ctx);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(layoutInflater.inflate(R.layout.weather_item_all_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int position) {
        itemHolder.itemAllCityName.setText(items.get(position));
        // A new click listener is set on each bind, replacing the one left from the holder's
        // previous item.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move; RecyclerView gives NO_POSITION (-1) if the row
                    // was removed in the meantime.
                    onItemClickListener.onItemClickListener(itemHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemAllCityName;

        ItemHolder(View itemView) {
            super(itemView);
            itemAllCityName = itemView.findViewById(R.id.item_all_city_name);
        }
    }
}
