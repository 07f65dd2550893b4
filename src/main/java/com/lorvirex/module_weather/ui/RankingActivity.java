/*
 * Shows a city ranking in one of two modes chosen by the isSiChuan extra. In one mode the list is
 * paged and requested with page and type. In the other it is a single list requested by type
 * alone, and a radio group switches type between "hour" and "day". initViews reads the extras,
 * sets the title and hides the radio group in the paged mode. initRv then wraps the adapter for
 * the chosen mode and schedules a first refresh after 500 ms. Refresh, load-more and radio changes
 * all go through getData, and results land in showRanking or showSichuanRanking, which fill their
 * list and scroll to the current city's row.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.adapter.RankingAdapter;
import com.lorvirex.module_weather.adapter.SiChuanRankingAdapter;
import com.lorvirex.module_weather.data.entity.RankingBean;
import com.lorvirex.module_weather.data.entity.SiChuanRankingBean;
import com.lorvirex.module_weather.presenter.RankingContract;
import com.lorvirex.module_weather.presenter.RankingPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseBackActivity implements RankingContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R2.id.ac_ranking_type_hour)
    RadioButton acRankingTypeHour;
    @BindView(R2.id.ac_ranking_type_day)
    RadioButton acRankingTypeDay;
    @BindView(R2.id.ac_ranking_type_rg)
    RadioGroup acRankingTypeRg;

    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapter, RecyclerView.ViewHolder holder, int position) {

    }

    public static final String IS_SI_CHUAN = "SiChuan";
    public static final String CITY = "city";
    /**
     * Mode flag, request type ("hour" or "day") and page; page is sent to the presenter only in
     * the paged mode.
     */
    boolean isSiChuan = false;
    String type = "hour";
    int page = 1;

    @BindView(R2.id.ac_ranking_topbar)
    TopBarLayout acRankingTopbar;
    @BindView(R2.id.ac_ranking_rv)
    RecyclerView acRankingRv;
    @BindView(R2.id.ac_ranking_ptr)
    PtrClassicFrameLayout acRankingPtr;
    /**
     * One list per mode; initRv creates both, and each is filled by its own result callback.
     */
    List<RankingBean.ListBean> data;
    List<SiChuanRankingBean> siChuanData;
    String city;
    /**
     * Starts the screen with the city and the mode flag stored under CITY and IS_SI_CHUAN.
     */
    public static void start(Context context, String city, boolean isSiChuan) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra(RankingActivity.IS_SI_CHUAN, isSiChuan);
        intent.putExtra(RankingActivity.CITY, city);

        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        isSiChuan = getIntent().getBooleanExtra(IS_SI_CHUAN, false);
        city = getIntent().getStringExtra(CITY);
        presenter = new RankingPresenter();
        presenter.attachView(this, this);
        if (isSiChuan) {
            acRankingTopbar.setTitle("四川排名");
        } else {
            acRankingTopbar.setTitle("全国排名");
            acRankingTypeRg.setVisibility(View.GONE);
            // With the radio group hidden, the paged mode keeps type at "hour".
            type = "hour";
        }

        acRankingTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRv();
        // Each check change refetches through the presenter created above.
        acRankingTypeRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_ranking;
    }

    RankingAdapter adapter;
    SiChuanRankingAdapter siChuanAdapter;
    private RecyclerAdapterWithHF mAdapter;

    private void initRv() {
        acRankingRv.setHasFixedSize(true);
        acRankingRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acRankingRv.setLayoutManager(manager);
        data = new ArrayList<>();
        siChuanData = new ArrayList<>();

        // Both adapters are built in either mode, so the setCurrentCity calls and both callbacks
        // find a non-null adapter; only the one matching isSiChuan is wrapped and shown.
        adapter = new RankingAdapter(this, data);
        siChuanAdapter = new SiChuanRankingAdapter(this, siChuanData);
        if (isSiChuan) {
            mAdapter = new RecyclerAdapterWithHF(siChuanAdapter);
            acRankingRv.setAdapter(mAdapter);

        } else {
            mAdapter = new RecyclerAdapterWithHF(adapter);
            acRankingRv.setAdapter(mAdapter);
        }
        acRankingPtr.setAutoLoadMoreEnable(true);
        acRankingPtr.disableWhenHorizontalMove(true);
        acRankingPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page makes showRanking clear the list before adding the refreshed
                // rows.
                page = 1;
                getData(page);
            }
        });
        acRankingPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
        acRankingPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after unbind has set the view field to null, so it
                // checks first.
                if (acRankingPtr != null) {
                    acRankingPtr.autoRefresh();
                }
            }
        }, 500);
        adapter.setCurrentCity(city);
        siChuanAdapter.setCurrentCity(city);
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        // A failure shows the message and ends the refresh indicator; the list is left unchanged.
        acRankingPtr.refreshComplete();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        acRankingPtr.refreshComplete();
    }

    @Override
    public void loadMore() {
        // Page is raised before the request. In the single-list mode getData ignores it, and
        // showSichuanRanking turns load-more off after its first result.
        page++;
        getData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    RankingPresenter presenter;

    @Override
    public void showRanking(RankingBean bean) {
        // Page 1 replaces the list and a later page extends it; a null or empty result adds
        // nothing. The refresh ends whatever came back.
        if (page == 1) {
            data.clear();
        }
        acRankingPtr.refreshComplete();
        if (bean != null) {
            List<RankingBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                data.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
        // A row matches when its name equals the city or is contained in it, so a city value of
        // "Xian City" matches a row named "Xian". The loop does not stop at a match, so the last
        // matching row is the one scrolled to.
        for (int i = 0; i < data.size(); i++) {
            String cityName = data.get(i).getCityName();
            if (city != null && (cityName.equals(city) || city.contains(cityName))) {
                acRankingRv.scrollToPosition(i);
            }
        }
    }

    @Override
    public void showSichuanRanking(List<SiChuanRankingBean> list) {
        // The whole list is replaced on each result, since this mode is not paged; a null list
        // leaves it empty and load-more is switched off below.
        siChuanData.clear();
        if (list != null) {
            siChuanData.addAll(list);
        }
        siChuanAdapter.notifyDataSetChanged();
        acRankingPtr.refreshComplete();
        acRankingPtr.setLoadMoreEnable(false);
        for (int i = 0; i < siChuanData.size(); i++) {
            String cityName = siChuanData.get(i).getCityName();
            if (city != null && (cityName.equals(city) || city.contains(cityName))) {
                acRankingRv.scrollToPosition(i);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching neither button leaves type as it was, but the list is still refetched
        // from page 1.
        if (checkedId == R.id.ac_ranking_type_hour) {
            type = "hour";
        } else if (checkedId == R.id.ac_ranking_type_day) {
            type = "day";
        }
        page = 1;
        getData(page);
    }

    /**
     * The parameter shadows the page field; the single-list request takes only type.
     */
    private void getData(int page) {
        if (isSiChuan) {
            presenter.getSiChuanRanking(type);
        } else {
            presenter.getRanking(page, type);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");

    }
}
