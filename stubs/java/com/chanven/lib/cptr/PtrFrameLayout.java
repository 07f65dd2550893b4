/*
 * Stand-in for CommonPullToRefresh's PtrFrameLayout (com.chanven.lib:cptr). It holds one content
 * view (a RecyclerView); pulling it down from its top, or autoRefresh(), shows the header and
 * calls the handler until refreshComplete(). With load-more on, reaching the list's last item
 * calls the load-more listener once until loadMoreComplete(hasMore); the footer row of the
 * RecyclerAdapterWithHF shows the state.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class PtrFrameLayout extends LinearLayout {
    private final TextView header;
    private TextView footer;
    private PtrDefaultHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean autoLoadMore;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean disableWhenHorizontalMove;
    private float downX;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 24, 0, 24);
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.handler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        View content = getContentView();
        // Only a RecyclerView that is already the second child when this is called gets the
        // load-more hook; the library also loads more for list and grid views.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!recyclerView.canScrollVertically(1)) {
                        loadMoreIfAtEnd();
                    }
                }
            });
        }
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        this.autoLoadMore = enable;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        if (refreshing || handler == null) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        handler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        View content = getContentView();
        if (enable && footer == null && content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof RecyclerAdapterWithHF) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ((RecyclerAdapterWithHF) ((RecyclerView) content).getAdapter()).addFooter(footer);
        }
        if (footer != null) {
            footer.setText(enable ? "上拉加载更多" : "没有更多了");
        }
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        setLoadMoreEnable(hasMore);
    }

    private void loadMoreIfAtEnd() {
        if (autoLoadMore && loadMoreEnable && !loadingMore && !refreshing && loadMoreListener != null) {
            loadingMore = true;
            if (footer != null) {
                footer.setText("正在加载...");
            }
            loadMoreListener.loadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = ev.getY() - downY;
            if (disableWhenHorizontalMove && dx > dy) {
                return false;
            }
            return dy > 0 && !refreshing && handler != null
                    && handler.checkCanDoRefresh(this, getContentView(), header);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            header.setVisibility(VISIBLE);
            // The library moves the content with the finger and refreshes once the pull passes a
            // share of the header's height. This stub moves nothing: it only retitles the header,
            // and its line is a sixth of the frame's height.
            header.setText(ev.getY() - downY > getHeight() / 6f ? "释放刷新" : "下拉刷新");
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > getHeight() / 6f) {
                autoRefresh();
            } else if (!refreshing) {
                header.setVisibility(GONE);
            }
        }
        return true;
    }
}
