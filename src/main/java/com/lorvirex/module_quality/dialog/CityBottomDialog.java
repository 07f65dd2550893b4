/*
 * Shows one city's or monitoring station's air-quality summary in a dialog pinned to the bottom
 * quarter of the screen, and opens CityAirDetailsActivity when the content is tapped. newInstance
 * packs all values into the fragment arguments and onCreate copies them into fields.
 * onCreateDialog runs afterwards: it inflates the layout, fills the text views, colours the card
 * by level and sizes the window. It also decides from the two ranking values whether the data
 * describes a station, and onClick forwards that decision.
 */
package com.lorvirex.module_quality.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.ui.CityAirDetailsActivity;

public class CityBottomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These argument keys are shared by newInstance and onCreate; a value stored under one key and
     * read under another silently comes back null or 0.
     */
    public static final String RANKING = "ranking";
    public static final String SICHUAN_RANKING = "SICHUAN_RANKING";
    public static final String LEVEL = "level";
    public static final String AQI = "aqi";
    public static final String STATION_CODE = "stationCode";
    public static final String CITY = "city";

    public static final String DATE = "date";
    public static final String POLLUTANT = "pollutant";
    public static final String LON = "lon";
    public static final String LNT = "lnt";
    View view;

    TextView dialogCityAirRank,dialogCityAirDate,dialogCityAirPollutant,dialogCityAirAqi,
            dialogCityAirLevel,dialogCityAirName;
    CardView dialogCityAirCard;

    String city,ranking,sichuanRanking,level,aqi,date,pollutant,stationCode;
    double lon,lnt;
    boolean isStation = false;

    /**
     * Values go into the argument Bundle rather than into fields, so they are restored when the
     * system recreates the fragment. Passing null or empty for both ranking and sichuanRanking
     * makes the dialog treat the data as a station.
     */
    public static CityBottomDialog newInstance(String city,String  stationCode,String aqi,String  level,String date,String pollutant,String ranking,String  sichuanRanking,double lon,double lnt) {
        CityBottomDialog fragment = new CityBottomDialog();
        Bundle args = new Bundle();
        args.putString(CITY,city);
        args.putString(STATION_CODE,stationCode);
        args.putString(AQI,aqi);
        args.putString(LEVEL,level);
        args.putString(DATE,date);
        args.putString(POLLUTANT,pollutant);
        args.putString(RANKING,ranking);
        args.putString(SICHUAN_RANKING,sichuanRanking);
        Log.e("newInstance: ",lon+" "+lnt+"" );
        args.putDouble(LON,lon);
        args.putDouble(LNT,lnt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, every String field stays null and lon and lnt stay 0.0.
        if (getArguments() != null) {
            city = getArguments().getString(CITY);
            stationCode = getArguments().getString(STATION_CODE);
            aqi = getArguments().getString(AQI);
            level = getArguments().getString(LEVEL);
            date = getArguments().getString(DATE);
            pollutant = getArguments().getString(POLLUTANT);
            ranking = getArguments().getString(RANKING);
            sichuanRanking = getArguments().getString(SICHUAN_RANKING);
            // getDouble returns 0.0 when the key is absent.
            lon = getArguments().getDouble(LON);
            lnt = getArguments().getDouble(LNT);
            Log.e("onCreate: ",lon+" "+lnt );
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view is built in onCreateDialog instead, so this only defers to the default.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.QualityBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with no parent, so its root's own layout params are not applied;
        // the window size is set explicitly further down.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_dialog_city_air, null);
        dialogCityAirName = view.findViewById(R.id.dialog_city_air_name);
        dialogCityAirRank = view.findViewById(R.id.dialog_city_air_rank);
        dialogCityAirDate = view.findViewById(R.id.dialog_city_air_date);
        dialogCityAirPollutant = view.findViewById(R.id.dialog_city_air_pollutant);
        dialogCityAirAqi = view.findViewById(R.id.dialog_city_air_aqi);
        dialogCityAirLevel = view.findViewById(R.id.dialog_city_air_level);
        dialogCityAirCard = view.findViewById(R.id.dialog_city_air_card);

        // The listener sits on the whole root view, so a tap anywhere inside the dialog opens the
        // details screen.
        view.setOnClickListener(this);


        // Appending "" turns a null value into the text "null" instead of throwing.
        dialogCityAirName.setText(city+"");
        dialogCityAirAqi.setText(aqi+"");
        dialogCityAirLevel.setText(level+"");
        // Only sichuanRanking is displayed; ranking is used solely in the station check below and
        // is forwarded in onClick.
        dialogCityAirRank.setText("四川省排名 "+sichuanRanking+" >>");
        dialogCityAirDate.setText("监测时间："+date);
        dialogCityAirPollutant.setText("首要污染物："+pollutant);

        Log.e("onCreateDialog: ",TextUtils.isEmpty(ranking)+"  "+TextUtils.isEmpty(sichuanRanking));
        // No ranking at all means this dialog shows a monitoring station, not a city
        if (TextUtils.isEmpty(ranking) && TextUtils.isEmpty(sichuanRanking)){
            dialogCityAirRank.setVisibility(View.GONE);
            isStation = true;
        }

        switchAqiBackground(dialogCityAirCard,level);


        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);


        Window window =dialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();

        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setWindowAnimations(R.style.quality_animate_bottom_dialog);

        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height is a quarter of the display height; for example, a display 1920 px tall gives
        // (int)(1920 * 0.25) = 480 px.
        wl.height = (int) (displayMetrics.heightPixels * 0.25);

        window.setAttributes(wl);

        return dialog;
    }

    /**
     * Maps the level text to a card colour: one colour each for 优 and 良, a shared colour for 轻度
     * and 中度, and another shared colour for 重度 and 严重. An empty or unlisted level leaves the
     * layout's default colour untouched.
     */
    private void switchAqiBackground(CardView card, String aqiLevel) {
        if (!TextUtils.isEmpty(aqiLevel))
            switch (aqiLevel) {
                case "优":
                    card.setCardBackgroundColor(Color.parseColor("#45E27D"));
                    break;
                case "良":
                    card.setCardBackgroundColor(Color.parseColor("#EDC444"));
                    break;
                case "轻度":
                case "中度":
                    card.setCardBackgroundColor(Color.parseColor("#EB6100"));
                    break;
                case "重度":
                case "严重":
                    card.setCardBackgroundColor(Color.parseColor("#E60012"));
                    break;


            }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {


        // isStation is set only in onCreateDialog, which runs before the dialog can be tapped. The
        // activity receives both rankings even when they are empty.
        CityAirDetailsActivity.start(getActivity(),city,stationCode,aqi,level,ranking,sichuanRanking,isStation,lon,lnt);

    }


}
