// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), written for this project: only the members the app uses.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
