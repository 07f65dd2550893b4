/*
 * Stand-in for CommonPullToRefresh (com.chanven.lib:cptr), which no registry here serves.
 */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
