/*
 * Shows a four-column grid of cities fetched by CityPresenter and returns the tapped city to the
 * activity that started it. initViews attaches the presenter, builds the grid over an empty list,
 * then asks for the cities. showCitys appends the result to that same list, and a tap reads the
 * city back from it to fill the result intent. Callers open the screen through start and read
 * result code 2001 with the CITY and CITY_ID extras.
 */
package com.lorvirex.module_interaction.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.lorvirex.module_interaction.adapter.CityAdapter;
import com.lorvirex.module_interaction.data.entity.CityBean;
import com.lorvirex.module_interaction.presenter.CityContract;
import com.lorvirex.module_interaction.presenter.CityPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseBackActivity implements CityContract.View, CityAdapter.OnItemClickLisenter {
    CityPresenter presenter;
    @BindView(R2.id.ac_city_topbar)
    TopBarLayout acCityTopbar;
    @BindView(R2.id.ac_city_rv)
    RecyclerView acCityRv;

    /**
     * data is the list the adapter was built over, so it is changed in place and followed by a
     * notify call rather than replaced.
     */
    CityAdapter adapter;
    List<CityBean> data;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CityActivity.class);
        // Request code 200 reaches the caller's onActivityResult, where the picked city arrives
        // with result code 2001 from onItemClickLisenter.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void initViews() {
        presenter = new CityPresenter();
        // Attached before getCitys at the end of initViews, because the cities are delivered back
        // to this view.
        presenter.attachView(this, this);

        acCityTopbar.setTitle("城市");
        acCityTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initRv runs before getCitys so data and adapter exist by the time showCitys is called.
        initRv();
        presenter.getCitys();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_activity_city;
    }


    private void initRv() {
        data = new ArrayList<>();
        adapter = new CityAdapter(this, data);
        acCityRv.setLayoutManager(new GridLayoutManager(this, 4));
        acCityRv.setAdapter(adapter);
        adapter.setOnItemClickLisenter(this);
    }

    @Override
    public void onItemClickLisenter(int position) {
        // position indexes data directly because the adapter draws this same list.
        CityBean cityBean = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("CITY", cityBean.getCity());
        intent.putExtra("CITY_ID", cityBean.getChannelId());
        setResult(2001, intent);
        finish();
    }

    @Override
    public void showFailsMsg(String errorMsg) {
        Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String errorMsg) {
        Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCitys(List<CityBean> cityBeans) {
        // A null list leaves the grid unchanged; otherwise each call appends to the rows already
        // shown rather than replacing them.
        if (cityBeans != null) {
            data.addAll(cityBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before initViews ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here, keyed by the class name, and ends with the matching onPageEnd
        // in onPause.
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
