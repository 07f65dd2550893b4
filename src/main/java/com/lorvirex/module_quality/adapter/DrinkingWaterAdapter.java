/*
 * Binds drinking-water source sections to rows that show the section, the city, the water-quality
 * class and the update date. Taps are passed to an optional listener as the adapter position read
 * at tap time. The adapter reads the caller's list directly, so the caller must notify it after
 * any change to that list.
 */
package com.lorvirex.module_quality.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;

import java.util.List;

/**
 * 饮用水水源地断面及其水质类别
 */
public class DrinkingWaterAdapter extends RecyclerView.Adapter<DrinkingWaterAdapter.ItemHolder> {
    /**
     * Holds the caller's list by reference. A null list gives zero rows.
     */
    private List<DrinkingStationBean> items;
    private LayoutInflater layoutInflater;
    /**
     * Optional. When it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public DrinkingWaterAdapter(Context context, List<DrinkingStationBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.quality_item_drinking_water, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        DrinkingStationBean bean = items.get(position);
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText. The same applies to the city and date rows.
        holder.section.setText(bean.getSection() + "");
        holder.city.setText(bean.getCityname() + "");
        // Appends the unit suffix after a space, so a level of "Ⅲ" shows as "Ⅲ 级".
        holder.level.setText(bean.getLevel() + " 级");
        holder.date.setText(bean.getUpdateDate() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the index still matches the list
                    // after rows move without a rebind.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so items.get is never reached on null.
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView section, city, level, date;

        ItemHolder(View itemView) {
            super(itemView);
            section = itemView.findViewById(R.id.item_drinking_water_section);
            city = itemView.findViewById(R.id.item_drinking_water_city);
            level = itemView.findViewById(R.id.item_drinking_water_level);
            date = itemView.findViewById(R.id.item_drinking_water_date);
        }
    }

    /**
     * Hands back only the position, so the caller looks up the DrinkingStationBean in its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
