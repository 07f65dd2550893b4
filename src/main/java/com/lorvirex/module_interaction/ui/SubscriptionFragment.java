/*
 * Shows a paged list of subscription items of one type that can be pulled to refresh. Tapping a
 * row opens its url in SubscriptionDetailsActivity. newInstance stores the type in the arguments
 * and onCreate reads it back. initViews attaches the presenter and sets up the list, and loadData
 * starts an automatic refresh. A refresh sets page to 1 and a load-more increments it, and both
 * ask the presenter for (type, page). The result comes back through showSubscription or one of the
 * two failure callbacks, which read the shared page field to tell a refresh from a load-more.
 */
package com.lorvirex.module_interaction.ui;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.lorvirex.module_interaction.adapter.SubscriptionAdapter;
import com.lorvirex.module_interaction.data.entity.SubscriptionBean;
import com.lorvirex.module_interaction.presenter.SubscriptionContract;
import com.lorvirex.module_interaction.presenter.SubscriptionPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.main.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends BaseLazyFragment implements SubscriptionContract.View, OnLoadMoreListener,
        RecyclerAdapterWithHF.OnItemClickListener {

    @BindView(R.id.fm_subscription_rv)
    RecyclerView fmSubscriptionRv;
    @BindView(R.id.fm_subscription_ptr)
    PtrClassicFrameLayout fmSubscriptionPtr;
    SubscriptionPresenter presenter;

    /**
     * The same list instance is handed to SubscriptionAdapter, so it is changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter on the old
     * one.
     */
    List<SubscriptionBean.ListBean> data;
    /**
     * This wrapper is what the RecyclerView gets and what reports item clicks, while row changes
     * are notified on the inner adapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    SubscriptionAdapter adapter;
    /**
     * Page of the request in flight or last finished; page 1 marks a refresh, and higher pages
     * mark a load-more.
     */
    int page = 1;
    public static final String TYPE = "type";
    /**
     * Stays null if the fragment was built without arguments; in onItemClick any value other than
     * "0", null included, counts as the second kind.
     */
    String type;

    public static SubscriptionFragment newInstance(String type) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    protected void initViews() {
        presenter = new SubscriptionPresenter();
        // The presenter must exist before any refresh or load-more fires, because both handlers
        // call it directly.
        presenter.attachView(this, getActivity());
        initRv();
    }

    @Override
    protected int getLayoutId() {
        return com.lorvirex.module_interaction.R.layout.interaction_fragment_subscription;
    }

    @Override
    public void loadData() {
        // The layout is read again inside run and checked, because unbind sets it to null if the
        // view is destroyed within the 500 ms delay.
        fmSubscriptionPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fmSubscriptionPtr != null) {
                    fmSubscriptionPtr.autoRefresh();
                }
            }
        }, 500);
    }

    private void initRv() {
        fmSubscriptionRv.setHasFixedSize(true);
        fmSubscriptionRv.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        fmSubscriptionRv.setLayoutManager(manager);
        data = new ArrayList<>();
        adapter = new SubscriptionAdapter(getActivity(), data);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        fmSubscriptionRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fmSubscriptionRv.setAdapter(mAdapter);

        fmSubscriptionPtr.setAutoLoadMoreEnable(true);
        fmSubscriptionPtr.disableWhenHorizontalMove(true);
        fmSubscriptionPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset to 1 so that showSubscription treats the reply as a refresh and replaces
                // the list.
                page = 1;
                presenter.getSubscription(type, page);
            }
        });
        fmSubscriptionPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. If it fails, loadFailed steps it back: for
        // example, a failed page 3 returns page to 2, so the next load-more asks for 3 again.
        page++;
        presenter.getSubscription(type, page);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        if ("0".equals(type)) {
            MobclickAgent.onEvent(getActivity(), "report_wechart");
        } else {
            MobclickAgent.onEvent(getActivity(), "report_weibo");
        }

        // The url is read from the shared list at the clicked position and passed to the details
        // page.
        String url = data.get(position).getUrl();
        SubscriptionDetailsActivity.start(getActivity(), url);
    }

    //请求失败: 结束刷新或加载更多, 加载更多的页码退回, 以便再次刷新或加载
    private void loadFailed() {
        if (page == 1) {
            fmSubscriptionPtr.refreshComplete();
        } else {
            page--;
            fmSubscriptionPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenating with "" shows a null message as the text "null" instead of failing.
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null if initViews never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Page 1 ends the refresh and replaces the list; later pages end the load-more and append.
     * More pages stay available until page reaches totalPage. For example, with totalPage 3,
     * load-more is offered after pages 1 and 2 and stops after page 3 (with totalPage 0, at once).
     */
    @Override
    public void showSubscription(SubscriptionBean bean) {
        if (bean != null) {
            int totalPage = bean.getTotalPage();
            if (page == 1) {
                data.clear();
                fmSubscriptionPtr.refreshComplete();
                if (page >= totalPage) {
                    fmSubscriptionPtr.setLoadMoreEnable(false);
                } else {
                    fmSubscriptionPtr.setLoadMoreEnable(true);
                }
            } else {
                if (page >= totalPage) {
                    fmSubscriptionPtr.loadMoreComplete(false);
                } else {
                    fmSubscriptionPtr.loadMoreComplete(true);
                }
            }
            // Rows are appended after the clear on page 1, so a refresh replaces the rows; getList
            // must not be null here, since addAll(null) throws.
            data.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // A null result empties the list on page 1; a load-more keeps the rows loaded and ends
            // with no further pages.
            if (page == 1) {
                data.clear();
            }
            adapter.notifyDataSetChanged();
            if (page == 1) {
                fmSubscriptionPtr.refreshComplete();
            } else {
                fmSubscriptionPtr.loadMoreComplete(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the fragment under its class name, mirroring the calls in onPause.
        MobclickAgent.onPageStart("" + getClass().getName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("" + getClass().getName());
    }
}
