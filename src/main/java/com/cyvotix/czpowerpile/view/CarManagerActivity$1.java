/*
 * Pull listener for the car list: pull-down re-queries all cars through the presenter, and
 * load-more is empty.
 */
package com.cyvotix.czpowerpile.view;

import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;

final class CarManagerActivity$1 implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    CarManagerActivity$1(CarManagerActivity activity) { this$0 = activity; }

    private final CarManagerActivity this$0;

    @Override
    public final void onRefresh() {
        (this$0.mPresenter).queryCars();
    }

    @Override
    public final void onLoadMore() {
    }
}
