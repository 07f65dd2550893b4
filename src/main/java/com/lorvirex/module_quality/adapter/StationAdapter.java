/*
 * Lists each monitoring station's air reading in list order. Each row shows a rank, the station
 * name, the AQI number, the level text and the primary pollutants. The AQI cell's background
 * colour is chosen from the level text. Taps go to an optional listener as the position read at
 * tap time.
 */
package com.lorvirex.module_quality.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.AirBean;

import java.util.List;

/**
 * 城市内各监测站点的空气质量排名, 一行一个站点
 */
public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ItemHolder> {
    /**
     * Holds the caller's list by reference. A null list gives no rows.
     */
    private List<AirBean> items;
    private LayoutInflater layoutInflater;
    /**
     * Optional. When it is null, taps are ignored.
     */
    private OnItemClickLisenter onItemClickLisenter;

    public StationAdapter(Context context, List<AirBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.quality_item_station, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        AirBean bean = items.get(position);
        // The rank is the row position plus one, so the list order is the ranking: position 0
        // shows "1". The int is turned into text first, because setText(int) would treat it as a
        // string resource id.
        holder.rank.setText((position + 1) + "");
        holder.name.setText(bean.getStationName() + "");
        // aqi is an int, so it gets the same text conversion for the same reason. Without it,
        // setText(int) would look up a resource with that id.
        holder.aqi.setText(bean.getAqi() + "");
        holder.level.setText(bean.getAirQualityLevel() + "");
        // A null or empty primary-pollutant field shows "--" instead of blank text.
        holder.pollutant.setText(TextUtils.isEmpty(bean.getPrimaryPollutants()) ? "--" : bean.getPrimaryPollutants());
        // The colour comes from the same level string shown in the row, so both use exactly the
        // same text.
        switchAqiBackground(holder.aqi, bean.getAirQualityLevel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.onItemClickLisenter(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Picks a background colour by matching the level text exactly against six labels, each mapped
     * to its own fixed colour.
     */
    private void switchAqiBackground(TextView view, String level) {
        // A switch on a null String throws NullPointerException. TextUtils.isEmpty also returns
        // true for null, so null and empty text skip the switch.
        if (!TextUtils.isEmpty(level)) {
            // Text that matches none of the six labels sets no colour and leaves the background
            // unchanged.
            switch (level) {
                case "优":
                    view.setBackgroundColor(Color.parseColor("#45E27D"));
                    break;
                case "良":
                    view.setBackgroundColor(Color.parseColor("#F7D255"));
                    break;
                case "轻度":
                    view.setBackgroundColor(Color.parseColor("#EF8D34"));
                    break;
                case "中度":
                    view.setBackgroundColor(Color.parseColor("#E93223"));
                    break;
                case "重度":
                    view.setBackgroundColor(Color.parseColor("#BC261A"));
                    break;
                case "严重":
                    view.setBackgroundColor(Color.parseColor("#8C1D55"));
                    break;
            }
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView rank, name, aqi, level, pollutant;

        ItemHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.item_station_rank);
            name = itemView.findViewById(R.id.item_station_name);
            aqi = itemView.findViewById(R.id.item_station_aqi);
            level = itemView.findViewById(R.id.item_station_level);
            pollutant = itemView.findViewById(R.id.item_station_pollutant);
        }
    }

    public interface OnItemClickLisenter {
        void onItemClickLisenter(int position);
    }
}
