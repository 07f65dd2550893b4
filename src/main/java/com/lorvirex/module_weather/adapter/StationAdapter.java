/*
 * Shows a list of AqiBean station readings in a RecyclerView, one row per bean. onCreateViewHolder
 * inflates the row layout, and the ItemHolder constructor binds its eight TextViews through
 * ButterKnife. onBindViewHolder then passes the bean at that position to ItemHolder.set, which
 * writes each reading as text and colours the AQI cell through the adapter's switchAqiBackground.
 * The list given to the constructor is stored by reference, not copied, and a null list yields an
 * empty view.
 */
package com.lorvirex.module_weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.data.entity.AqiBean;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ItemHolder> {
    LayoutInflater layoutInflater;
    private List<AqiBean> items;
    private final Context context;

    /**
     * Gets the inflater from the given context once, so every row inflation reuses it.
     */
    public StationAdapter(Context ctx, List<AqiBean> items) {
        this.items = items;
        this.context = ctx;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = layoutInflater.inflate(R.layout.weather_item_station, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        itemHolder.set(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return items != null ? items.size() : 0;
    }


    /**
     * Non-static, so set can call the outer adapter's private switchAqiBackground.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_station_name)
        TextView itemStationName;

        @BindView(R2.id.item_station_aqi)
        TextView itemStationAqi;

        @BindView(R2.id.item_station_pm25)
        TextView itemStationPm25;

        @BindView(R2.id.item_station_pm10)
        TextView itemStationPm10;

        @BindView(R2.id.item_station_co)
        TextView itemStationCo;

        @BindView(R2.id.item_station_o3)
        TextView itemStationO3;

        @BindView(R2.id.item_station_so2)
        TextView itemStationSo2;

        @BindView(R2.id.item_station_no2)
        TextView itemStationNo2;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void set(AqiBean bean) {
            // Concatenating with an empty string turns each value into text: a null station name
            // becomes "null", an aqi of 57 becomes "57", and a co of 0.8 becomes "0.8", while a
            // whole co such as 1 shows as "1.0".
            itemStationName.setText(bean.getStationName() + "");
            itemStationAqi.setText(bean.getAqi() + "");
            itemStationPm25.setText(bean.getPm25() + "");
            itemStationPm10.setText(bean.getPm10() + "");
            itemStationCo.setText(bean.getCo() + "");
            itemStationO3.setText(bean.getO3() + "");
            itemStationSo2.setText(bean.getSo2() + "");
            itemStationNo2.setText(bean.getNo2() + "");
            // Passes the raw level string on, and the switch matches it exactly, so a level with
            // extra spaces or different wording gets no background.
            switchAqiBackground(itemStationAqi, bean.getAirQualityLevel());

        }
    }

    /**
     * 按空气质量等级设置AQI背景
     */
    private void switchAqiBackground(TextView view, String level) {
        // An empty, null or unlisted level shows no background, whatever the row showed before.
        view.setBackgroundResource(0);
        if (!TextUtils.isEmpty(level)) {
            switch (level) {
                case "优":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_1);
                    break;
                case "良":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_2);
                    break;
                case "轻度":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_3);
                    break;
                case "中度":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_4);
                    break;
                case "重度":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_5);
                    break;
                case "严重":
                    view.setBackgroundResource(R.drawable.weather_shape_aqi_6);
                    break;
            }
        }
    }
}
