/*
 * Binds enterprise waste-water monitoring records to rows that show the site, the monitored item,
 * the labelled value and limit with their unit, and the monitor time. It uses the same row layout
 * and view ids as WasteGasAdapter, so a change to that layout affects both. No clicks are handled,
 * and the caller must notify the adapter after changing the list it passed in.
 */
package com.lorvirex.module_quality.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.WasteWaterBean;

import java.util.List;

/**
 * 企业废水监测记录: 监测点、监测项目、监测值与标准限值
 */
public class WasteWaterAdapter extends RecyclerView.Adapter<WasteWaterAdapter.ItemHolder> {
    /**
     * Holds the caller's list, not a copy. A null list makes getItemCount return 0.
     */
    private List<WasteWaterBean.ListBean> items;
    private LayoutInflater layoutInflater;

    public WasteWaterAdapter(Context context, List<WasteWaterBean.ListBean> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.quality_item_waste, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        WasteWaterBean.ListBean bean = items.get(position);
        // Appending "" shows a missing site or item as the text "null" instead of passing null to
        // setText.
        holder.site.setText(bean.getSiteName() + "");
        holder.pollutant.setText(bean.getPollutantName() + "");
        // Joins the label, the value, a space and the unit. A value of "0.8" with a unit of "mg/L"
        // becomes "监测值：0.8 mg/L".
        holder.value.setText("监测值：" + bean.getMonitorValue() + " " + bean.getUnit());
        // The limit uses the very unit field the value uses, so both lines share one unit.
        holder.standard.setText("标准限值：" + bean.getStandardValue() + " " + bean.getUnit());
        holder.time.setText(bean.getMonitorTime() + "");
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView site, pollutant, value, standard, time;

        ItemHolder(View itemView) {
            super(itemView);
            site = itemView.findViewById(R.id.item_waste_site);
            pollutant = itemView.findViewById(R.id.item_waste_pollutant);
            value = itemView.findViewById(R.id.item_waste_value);
            standard = itemView.findViewById(R.id.item_waste_standard);
            time = itemView.findViewById(R.id.item_waste_time);
        }
    }
}
