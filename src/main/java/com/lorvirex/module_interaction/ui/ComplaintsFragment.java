/*
 * Lists complaint letters page by page with pull-to-refresh, load-more and keyword search, and
 * opens a letter's details on tap. Refresh and search reset page to 1, load-more increments it,
 * and all three call getComplaints with the current page and key. The answer arrives in
 * showComplaints, or in a failure callback that goes through loadFailed, and either one settles
 * the refresh or load-more state. page, key and data are shared across these paths, and data is
 * the list the adapter draws.
 */
package com.lorvirex.module_interaction.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.lorvirex.module_interaction.adapter.ComplaintsAdapter;
import com.lorvirex.module_interaction.data.entity.ComplaintsBean;
import com.lorvirex.module_interaction.presenter.ComplaintsContract;
import com.lorvirex.module_interaction.presenter.ComplaintsPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.lib_common.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsFragment extends BaseLazyFragment implements ComplaintsContract.View, OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener, TextView.OnEditorActionListener, TextWatcher {
    ComplaintsPresenter presenter;
    @BindView(R2.id.fm_complaints_rv)
    RecyclerView fmComplaintsRv;
    @BindView(R2.id.fm_complaints_ptr)
    PtrClassicFrameLayout fmComplaintsPtr;
    @BindView(R2.id.fm_complaints_btn)
    LinearLayout fmComplaintsBtn;
    @BindView(R2.id.fm_complaints_search)
    EditText fmComplaintsSearch;

    /**
     * adapter draws the rows, and mAdapter wraps it; the wrapper is what the RecyclerView shows
     * and what reports item clicks.
     */
    ComplaintsAdapter adapter;
    List<ComplaintsBean.DataBean> data;
    /**
     * page counts from 1; loadFailed and showComplaints branch on page == 1 to tell a refresh
     * apart from a load-more.
     */
    int page = 1;
    /**
     * key stays null until the user types, and it is passed unchanged to every request.
     */
    String key;
    private RecyclerAdapterWithHF mAdapter;


    @Override
    protected void initViews() {

        presenter = new ComplaintsPresenter();
        // Attached with the host activity before initRv, so the refresh handler set there already
        // has a presenter to call.
        presenter.attachView(this, getActivity());
        initRv();
        fmComplaintsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions do nothing here, yet the listener still returns true and
                // consumes them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = fmComplaintsSearch.getText().toString().trim();
                    // Blank input after trimming only shows a toast, and no request is sent.
                    if (TextUtils.isEmpty(searchText)) {
                        Toast.makeText(getActivity(), "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                    } else {
                        MobclickAgent.onEvent(getActivity(), "report_search");
                        // A search restarts at page 1, so showComplaints replaces the list instead
                        // of appending to it.
                        page = 1;
                        key = searchText;
                        presenter.getComplaints(page, key);
                    }
                }
                return true;
            }
        });
        // The watcher's onTextChanged keeps key in step with the field.
        fmComplaintsSearch.addTextChangedListener(this);
    }

    @OnClick(R2.id.fm_complaints_btn)
    public void onViewClicked() {
        LoginManager.getInstance().goLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_fragment_complaints;
    }

    @Override
    public void loadData() {
        // autoRefresh runs after a 500 ms delay and ends in onRefreshBegin, which loads page 1.
        // The null check covers a view that was unbound during the wait.
        fmComplaintsPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fmComplaintsPtr != null) {
                    fmComplaintsPtr.autoRefresh();
                }
            }
        }, 500);
    }

    private void initRv() {
        fmComplaintsRv.setHasFixedSize(true);
        fmComplaintsRv.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        fmComplaintsRv.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        adapter = new ComplaintsAdapter(getActivity(), data);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        fmComplaintsRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fmComplaintsRv.setAdapter(mAdapter);

        // Reaching the end of the list calls loadMore, and showComplaints switches this off with
        // setLoadMoreEnable once the last page is shown.
        fmComplaintsPtr.setAutoLoadMoreEnable(true);
        fmComplaintsPtr.disableWhenHorizontalMove(true);
        fmComplaintsPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts at page 1 with whatever key currently holds.
                page = 1;
                presenter.getComplaints(page, key);
            }
        });
        fmComplaintsPtr.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);


    }

    //请求失败: 结束刷新或加载更多, 加载更多的页码退回, 以便再次刷新或加载
    private void loadFailed() {
        // Example: a failed load of page 3 steps page back to 2, so the next load-more asks for
        // page 3 again; a failed page 1 only stops the refresh indicator.
        if (page == 1) {
            fmComplaintsPtr.refreshComplete();
        } else {
            page--;
            fmComplaintsPtr.loadMoreComplete(true);
        }
    }

    @Override
    public void showFailsMsg(String errorMsg) {
        Toast.makeText(getActivity(), "" + errorMsg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    @Override
    public void showErrorMsg(int code, String errorMsg) {
        Toast.makeText(getActivity(), "" + errorMsg, Toast.LENGTH_SHORT).show();
        loadFailed();
    }

    @Override
    public void showComplaints(ComplaintsBean bean) {
        // A null bean or null list is treated as empty. Unlike loadFailed, page is not stepped
        // back here, and load-more is ended with no further pages.
        if (bean == null || bean.getData() == null) {
            // Only page 1 empties the list; a failed further page keeps the rows loaded.
            if (page == 1) {
                data.clear();
            }
            adapter.notifyDataSetChanged();
            if (page == 1) {
                fmComplaintsPtr.refreshComplete();
                fmComplaintsPtr.setLoadMoreEnable(false);
            } else {
                //刷新失败
                fmComplaintsPtr.loadMoreComplete(false);
            }
        } else {
            // total is compared with page, so it acts as the page count. With total 3, pages 1 and
            // 2 leave load-more on and page 3 turns it off; a total of 0 or 1 turns it off at page
            // 1.
            int total = bean.getTotal();
            if (page == 1) {
                // A refresh replaces the list: it is cleared here and refilled by the addAll
                // below.
                data.clear();
                fmComplaintsPtr.refreshComplete();
                //已是最后一页时关闭加载更多
                if (page >= total) {
                    fmComplaintsPtr.setLoadMoreEnable(false);
                } else {
                    fmComplaintsPtr.setLoadMoreEnable(true);
                }
            } else {
                if (page >= total) {
                    fmComplaintsPtr.loadMoreComplete(false);
                } else {
                    fmComplaintsPtr.loadMoreComplete(true);
                }
            }
            // Because this runs after both branches, a later page is appended to the rows kept
            // from earlier pages.
            data.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if the view is destroyed before initViews ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void loadMore() {
        // page moves forward before the request, and loadFailed moves it back if the request
        // fails.
        page++;
        presenter.getComplaints(page, key);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        ComplaintsBean.DataBean bean = data.get(position);
        // The news ID is sent as a string, matching the id extra that ComplaintsDetailsActivity
        // reads.
        ComplaintsDetailsActivity.start(getActivity(), bean.getNewsID() + "");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit copies the raw, untrimmed text into key, so refresh and load-more filter by
        // it even before a search is submitted.
        key = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
