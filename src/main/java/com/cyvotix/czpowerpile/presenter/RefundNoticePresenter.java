/*
 * Binds a RefundNoticeView to BasePresenter and adds no requests or logic of its own.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.RefundNoticeView;

public class RefundNoticePresenter extends BasePresenter<RefundNoticeView> {

    public RefundNoticePresenter(RefundNoticeView view) {
        super(view);
    }
}
