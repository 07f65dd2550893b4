/*
 * Shows each saved city name as a row and, on a long press, passes the row's current adapter
 * position to the listener. The caller's list is stored, not copied, so removals made in response
 * must be followed by a notify call.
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
 * The saved cities; a long press reports the city's position.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    private final List<String> items;
    /**
     * May stay null; long presses are then consumed without effect.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClickListener(int pos);
    }

    public CityAdapter(Context ctx, List<String> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(ctx);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(layoutInflater.inflate(R.layout.weather_item_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder itemHolder, int position) {
        itemHolder.itemCityName.setText(items.get(position));
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // Position is read when pressed, not when bound, so it follows moved rows; it
                    // is NO_POSITION (-1) for a row already removed.
                    onItemLongClickListener.onItemLongClickListener(itemHolder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no normal click follows, even when no
                // listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemCityName;

        ItemHolder(View itemView) {
            super(itemView);
            itemCityName = itemView.findViewById(R.id.item_city_name);
        }
    }
}
