/*
 * Pull listener for the brand list: a pull-down refresh re-runs the full brand query through the
 * activity's presenter, and load-more does nothing.
 */
package com.cyvotix.czpowerpile.view;

import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;

final class CarBrandsActivity$1 implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    CarBrandsActivity$1(CarBrandsActivity activity) { this$0 = activity; }

    private final CarBrandsActivity this$0;

    @Override
    public final void onRefresh() {
        (this$0.mPresenter).queryCarCompanies();
    }

    @Override
    public final void onLoadMore() {
    }
}
