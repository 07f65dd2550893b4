/*
 * Shows a shareable air-quality card for one city and lets the user send a snapshot of it as an
 * image. start packs the city and an optional AqiBean into the Intent. initViews reads them back,
 * attaches a SharePresenter, and either fills the card at once from the passed AqiBean or asks the
 * presenter for today's data, which returns through showToday. The nearest station always comes
 * from the presenter through showStation, and failures surface as toasts. setData and
 * switchAqiBackground turn an AqiBean into text, a level-coloured background and an advice tip,
 * and onDestroy detaches the presenter attached in initViews.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.lorvirex.module_weather.presenter.ShareContract;
import com.lorvirex.module_weather.presenter.SharePresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.DrawableHelper;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.ushare.ShareUtils;

import java.util.List;

//分享

public class ShareActivity extends BaseBackActivity implements ShareContract.View {

    /**
     * Intent extra keys shared by start and initViews; both sides must use the same names.
     */
    public static final String DATA = "data";
    public static final String CITY = "city";
    /**
     * Last snapshot of acShareView, replaced on each share tap.
     */
    Bitmap bitmapFromView;
    String city;
    /**
     * Card data passed in through DATA; it is null when start got none, which makes initViews
     * fetch it from the presenter instead.
     */
    AqiBean todayAir;
    SharePresenter presenter;
    @BindView(R2.id.ac_share_topbar)
    TopBarLayout acShareTopbar;
    @BindView(R2.id.ac_share_aqi)
    TextView acShareAqi;
    @BindView(R2.id.fac_share_level)
    TextView facShareLevel;
    @BindView(R2.id.fac_share_city)
    TextView facShareCity;
    @BindView(R2.id.fac_share_date)
    TextView facShareDate;
    @BindView(R2.id.ac_share_qrcode)
    LinearLayout acShareQrcode;
    @BindView(R2.id.ac_share_view)
    LinearLayout acShareView;
    @BindView(R2.id.ac_share_aqi_bg)
    RelativeLayout acShareAqiBg;
    @BindView(R2.id.fac_share_pollution)
    TextView facSharePollution;
    @BindView(R2.id.ac_share_tip)
    TextView acShareTip;
    @BindView(R2.id.fac_share_station)
    TextView facShareStation;

    /**
     * The AqiBean extra is added only when non-null, so a missing value reaches initViews as null
     * and triggers the presenter fetch. The city is always added, even if null, and is the key for
     * both presenter requests.
     */
    public static void start(Context context, String city, AqiBean todayAir) {
        Intent intent = new Intent(context, ShareActivity.class);
        if (todayAir != null) {
            intent.putExtra(DATA, todayAir);
        }
        intent.putExtra(CITY, city);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        city = getIntent().getStringExtra(CITY);
        todayAir = getIntent().getParcelableExtra(DATA);
        presenter = new SharePresenter();
        // Attached before any request below so the presenter has a view to deliver results to; it
        // is detached again in onDestroy.
        presenter.attachView(ShareActivity.this, this);
        acShareTopbar.setTitle("分享");
        acShareTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        acShareTopbar.addRightTextButton("分享", R.id.weather_topbar_share_right_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(ShareActivity.this, "home_shareAQI");
                // The card is captured at tap time, so the image shows whatever data and station
                // have arrived by then. A tap before the presenter answers shares the layout's
                // initial text.
                bitmapFromView = DrawableHelper.createBitmapFromView(acShareView);
                // All four share callbacks are empty, so success, failure and cancel all leave the
                // screen unchanged.
                ShareUtils.openShareWithBitmap(ShareActivity.this, bitmapFromView, new
                        UMShareListener() {

                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });

            }
        });
        // Passed-in data wins. Otherwise the presenter's result arrives later through showToday.
        // The station always arrives through showStation.
        if (todayAir != null) {
            setData(todayAir);
        } else {
            presenter.getToday(city);
        }
        presenter.getStation(city);

    }

    private void setData(AqiBean todayAir) {
        if (todayAir != null) {
            // Concatenating with "" turns each value into text, so a null getter result shows as
            // the word null instead of throwing.
            acShareAqi.setText(todayAir.getAqi() + "");
            facShareLevel.setText(todayAir.getAirQualityLevel() + "");
            facShareCity.setText(todayAir.getCityName() + "");
            facShareDate.setText(todayAir.getCreateDate() + "");
            facSharePollution.setText("首要污染物：" + todayAir.getPrimaryPollutants());
            // The level string drives both the background and the tip, so it must match one of the
            // names in switchAqiBackground exactly.
            switchAqiBackground(todayAir.getAirQualityLevel());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_share;
    }

    /**
     * Two switches run on the same level: the first picks one of six oval backgrounds and the
     * second picks the advice tip. A level outside the six names keeps the previous background and
     * clears the tip, and an empty or null level changes nothing. For example, 轻度 selects
     * weather_shape_oval2 and the light-pollution tip, while 良 selects weather_shape_oval1 and
     * shares its tip with 优.
     */
    private void switchAqiBackground(String airQualityLevel) {
        if (!TextUtils.isEmpty(airQualityLevel)) {
            switch (airQualityLevel) {
                case "优":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval);
                    acShareTip.setText("");
                    break;
                case "良":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval1);
                    acShareTip.setText("");
                    break;
                case "轻度":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval2);
                    acShareTip.setText("");
                    break;
                case "中度":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval3);
                    acShareTip.setText("");
                    break;
                case "重度":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval4);
                    acShareTip.setText("");
                    break;
                case "严重":
                    acShareAqiBg.setBackgroundResource(R.drawable.weather_shape_oval5);
                    acShareTip.setText("");
                    break;
            }
            // This switch always runs after the first and decides the final tip text, replacing
            // the empty text set above.
            switch (airQualityLevel) {
                case "优":
                case "良":
                    acShareTip.setText("今天天气不错,享受户外好时光吧!");
                    break;
                case "轻度":
                    acShareTip.setText("今天轻度污染,请适当减少户外活动哟!");
                    break;
                case "中度":
                    acShareTip.setText("今天中度污染,避免户外活动或者口罩戴起来!");
                    break;
                case "重度":
                case "严重":
                    acShareTip.setText("天重度污染,停止户外活动或者口罩戴起来!");
                    break;
                default:
                    acShareTip.setText("");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts before the session resume and ends after the session pause, so the
        // two analytics calls stay nested. getClass().getName() reports a subclass under its own
        // name.
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @Override
    public void showStation(List<AqiBean> aqi) {
        // Only the first station of the list is shown. A null or empty list leaves the station
        // text as the layout set it.
        if (aqi != null && aqi.size() > 0) {
            String stationName = aqi.get(0).getStationName();
            facShareStation.setText("最近监测站：" + stationName);
        }
    }

    @Override
    public void showToday(TodayBean todayAir) {
        // Unwraps the AqiBean inside TodayBean; a null inner value is ignored by setData's own
        // check.
        if (todayAir != null) {
            setData(todayAir.getTodayAir());
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        // msg + "" turns a null message into the text null before it reaches the toast.
        Toast.makeText(ShareActivity.this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // The error code is not shown; only the message is, handled the same way as in
        // showFailsMsg.
        Toast.makeText(ShareActivity.this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initViews never ran; otherwise this releases the view attached
        // there.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
