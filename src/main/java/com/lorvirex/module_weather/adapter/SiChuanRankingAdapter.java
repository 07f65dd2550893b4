/*
 * Shows the Sichuan ranking with RankingAdapter's row layout and holder, so rank numbering, AQI
 * badge color and current-city highlight work exactly as there.
 */
package com.lorvirex.module_weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.data.entity.SiChuanRankingBean;

import java.util.List;

/**
 * The Sichuan ranking, rows as in the national ranking; the current city's row is highlighted.
 */
public class SiChuanRankingAdapter extends RecyclerView.Adapter<RankingAdapter.ItemHolder> {
    private final LayoutInflater layoutInflater;
    private final List<SiChuanRankingBean> items;
    /**
     * Null until setCurrentCity; no row is highlighted before then.
     */
    private String currentCity;

    public SiChuanRankingAdapter(Context ctx, List<SiChuanRankingBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(ctx);
    }

    public void setCurrentCity(String city) {
        this.currentCity = city;
        // Rebinds every row, since the highlight can move to any of them.
        notifyDataSetChanged();
    }

    @Override
    public RankingAdapter.ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RankingAdapter.ItemHolder(layoutInflater.inflate(R.layout.weather_item_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RankingAdapter.ItemHolder itemHolder, int position) {
        SiChuanRankingBean bean = items.get(position);
        // Rank is this list's position plus one, in the order the list holds.
        itemHolder.set(position, bean.getCityName(), bean.getAqi(), bean.getAirQualityLevel(), bean.getPrimaryPollutants(), currentCity);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
