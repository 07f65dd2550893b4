/*
 * Binds each ranking entry to a row whose rank is its position plus one, and highlights the row
 * whose city matches the name given to setCurrentCity. Binding goes through ItemHolder.set, which
 * SiChuanRankingAdapter also uses, so both rankings render the same way. The list is the caller's
 * own, so changes show after a notify call; setCurrentCity triggers that rebind itself.
 */
package com.lorvirex.module_weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.data.entity.RankingBean;

import java.util.List;

/**
 * The national ranking, one city per row in the server's order (rank = row + 1). The current
 * city's row is highlighted.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    private final List<RankingBean.ListBean> items;
    /**
     * Null until setCurrentCity is called; while null, no row is highlighted.
     */
    private String currentCity;

    public RankingAdapter(Context ctx, List<RankingBean.ListBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(ctx);
    }

    public void setCurrentCity(String city) {
        this.currentCity = city;
        // A full rebind is needed because the highlighted row may be anywhere, including rows
        // already on screen.
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(layoutInflater.inflate(R.layout.weather_item_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        RankingBean.ListBean bean = items.get(position);
        itemHolder.set(position, bean.getCityName(), bean.getAqi(), bean.getAirQualityLevel(), bean.getPrimaryPollutants(), currentCity);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Static and package-visible so SiChuanRankingAdapter can create and fill these holders with
     * the same layout.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemRankingRank;
        TextView itemRankingCity;
        TextView itemRankingAqi;
        TextView itemRankingLevel;
        TextView itemRankingPollution;

        ItemHolder(View itemView) {
            super(itemView);
            itemRankingRank = itemView.findViewById(R.id.item_ranking_rank);
            itemRankingCity = itemView.findViewById(R.id.item_ranking_city);
            itemRankingAqi = itemView.findViewById(R.id.item_ranking_aqi);
            itemRankingLevel = itemView.findViewById(R.id.item_ranking_level);
            itemRankingPollution = itemView.findViewById(R.id.item_ranking_pollution);
        }

        /**
         * Fills a row of either ranking; the row of the current city (matched as RankingActivity
         * scrolls to it) gets a light background.
         */
        void set(int position, String cityName, int aqi, String level, String pollution, String currentCity) {
            // Rank is 1-based: the first row, position 0, shows 1.
            itemRankingRank.setText((position + 1) + "");
            itemRankingCity.setText(cityName + "");
            // The int is turned into a String, since TextView.setText(int) would look the number
            // up as a string resource id.
            itemRankingAqi.setText(aqi + "");
            itemRankingLevel.setText(level + "");
            itemRankingPollution.setText(pollution + "");
            // Matches exactly, or when the current name contains the ranking name; for example,
            // current 成都市 against 成都 highlights that row. A null on either side never matches.
            boolean current = currentCity != null && cityName != null && (cityName.equals(currentCity) || currentCity.contains(cityName));
            // Both branches set a color because holders are recycled and may earlier have shown
            // the current city.
            itemView.setBackgroundColor(current ? Color.parseColor("#E3F2FD") : Color.TRANSPARENT);
            // The AQI badge color follows the six level names; the emptiness check keeps a null
            // level out of the switch, which would throw on it.
            if (!TextUtils.isEmpty(level)) {
                switch (level) {
                    case "优":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_1);
                        break;
                    case "良":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_2);
                        break;
                    case "轻度":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_3);
                        break;
                    case "中度":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_4);
                        break;
                    case "重度":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_5);
                        break;
                    case "严重":
                        itemRankingAqi.setBackgroundResource(R.drawable.weather_shape_aqi_6);
                        break;
                }
            }
        }
    }
}
