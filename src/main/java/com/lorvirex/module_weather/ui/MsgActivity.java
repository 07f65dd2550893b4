/*
 * Shows a paged list of messages for a city, with optional sug and limit texts passed in as intent
 * extras by start(). initViews reads the extras, creates the presenter and calls initRv. initRv
 * wires the list, pull-to-refresh and load-more, then schedules a first refresh after 500 ms. A
 * refresh sets page to 1 and loadMore raises it before asking the presenter. The presenter answers
 * through showMsgSuccess, showFailsMsg or showErrorMsg, which read the same page field to tell a
 * refresh result from a load-more result.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.adapter.MsgAdapter;
import com.lorvirex.module_weather.data.entity.MsgBean;
import com.lorvirex.module_weather.presenter.MsgContract;
import com.lorvirex.module_weather.presenter.MsgPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.TimeUtil;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseBackActivity implements MsgContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {
    MsgAdapter adapter;
    @BindView(R2.id.ac_msg_topbar)
    TopBarLayout acMsgTopbar;
    @BindView(R2.id.ac_msg_rv)
    RecyclerView acMsgRv;
    @BindView(R2.id.ac_msg_ptr)
    PtrClassicFrameLayout acMsgPtr;
    /**
     * Rows shown by adapter; showMsgSuccess fills and clears this list in place, then notifies the
     * adapter.
     */
    List<MsgBean.ListBean> data;
    /**
     * Page of the latest request, starting at 1; the refresh handler, loadMore and the result
     * callbacks all share it.
     */
    int page = 1;
    /**
     * Values read from the intent extras; any of them may be null when the caller left it out, and
     * an empty or null sug or limit adds no row.
     */
    String city;
    String sug;
    String limit;
    @Override
    public void onItemClick(RecyclerAdapterWithHF recyclerAdapter, RecyclerView.ViewHolder holder, int position) {

    }

    public static final String CITY = "city";
    public static final String SUG = "sug";
    public static final String LIMIT = "limit";

    /**
     * Starts the screen with the three values stored under CITY, SUG and LIMIT, which initViews
     * reads back.
     */
    public static void start(Context context, String city, String sug, String limit) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra(MsgActivity.CITY, city);
        intent.putExtra(MsgActivity.SUG, sug);
        intent.putExtra(MsgActivity.LIMIT, limit);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        city = getIntent().getStringExtra(CITY);
        sug = getIntent().getStringExtra(SUG);
        limit = getIntent().getStringExtra(LIMIT);
        // The presenter must exist before initRv, since the refresh handler and the delayed auto
        // refresh both call it.
        presenter = new MsgPresenter();
        presenter.attachView(this, this);
        acMsgTopbar.setTitle("消息");
        acMsgTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRv();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_msg;
    }

    private RecyclerAdapterWithHF mAdapter;

    private void initRv() {
        acMsgRv.setHasFixedSize(true);
        acMsgRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        acMsgRv.setLayoutManager(manager);
        data = new ArrayList<>();
        adapter = new MsgAdapter(this, data);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        acMsgRv.addItemDecoration(decoration);
        acMsgRv.setAdapter(mAdapter);
        acMsgPtr.setAutoLoadMoreEnable(true);
        acMsgPtr.disableWhenHorizontalMove(true);
        acMsgPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page marks the coming result as a refresh, so showMsgSuccess and
                // loadFailed take their first-page branch.
                page = 1;
                presenter.getMsg(page, city);
            }
        });
        acMsgPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
        acMsgPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after unbind has set the view field to null, so it
                // checks first.
                if (acMsgPtr != null) {
                    acMsgPtr.autoRefresh();
                }
            }
        }, 500);
    }

    @Override
    public void showFailsMsg(String msg) {
        // String concatenation turns a null message into the text "null" instead of passing null.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    //请求失败: 结束刷新或加载更多, 加载更多的页码退回, 以便再次刷新或加载
    private void loadFailed() {
        // Example: loadMore moved page from 2 to 3 and the request failed; page goes back to 2, so
        // the next loadMore asks for page 3 again.
        if (page == 1) {
            acMsgPtr.refreshComplete();
        } else {
            page--;
            acMsgPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showMsgSuccess(MsgBean bean) {
        if (bean != null) {
            // The first-page branch follows bean.isFirstPage() from the result, while the
            // load-more decisions below compare the local page with totalPage.
            boolean isFirstPage = bean.isFirstPage();
            int totlePage = bean.getTotalPage();
            if (isFirstPage) {
                data.clear();
                acMsgPtr.refreshComplete();
                // On a first page, the limit text and then the sug text are placed ahead of the
                // fetched messages, as rows dated with the current time.
                if (!TextUtils.isEmpty(limit)) {
                    MsgBean.ListBean extra = new MsgBean.ListBean();
                    extra.setContent(limit);
                    extra.setCreateDate(TimeUtil.currentTime());
                    data.add(extra);
                }
                if (!TextUtils.isEmpty(sug)) {
                    MsgBean.ListBean extra = new MsgBean.ListBean();
                    extra.setContent(sug);
                    extra.setCreateDate(TimeUtil.currentTime());
                    data.add(extra);
                }
                // With totalPage 3, a first-page result keeps load-more on. Once page reaches 3 it
                // is switched off; with no messages (totalPage 0) it is off at once.
                if (page >= totlePage) {
                    acMsgPtr.setLoadMoreEnable(false);
                } else {
                    acMsgPtr.setLoadMoreEnable(true);
                }
            } else {
                // For later pages the flag passed is false once page has reached totlePage: with
                // totalPage 3, page 2 passes true and page 3 passes false.
                if (page >= totlePage) {
                    acMsgPtr.loadMoreComplete(false);
                } else {
                    acMsgPtr.loadMoreComplete(true);
                }
            }
            data.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // A null result empties the list whichever page was asked for. It then ends the
            // refresh on page 1, or the load-more otherwise.
            data.clear();
            adapter.notifyDataSetChanged();
            if (page == 1) {
                acMsgPtr.refreshComplete();
            } else {
                acMsgPtr.loadMoreComplete(false);
            }
        }
    }

    MsgPresenter presenter;

    @Override
    public void loadMore() {
        // Page is raised before the request so the callbacks see the page being loaded; loadFailed
        // lowers it again on failure.
        page++;
        presenter.getMsg(page, city);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }
}
