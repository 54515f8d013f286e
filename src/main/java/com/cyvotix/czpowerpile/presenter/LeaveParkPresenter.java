/*
 * Binds a LeaveParkView through BasePresenter and adds no behaviour of its own.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.LeaveParkView;

public class LeaveParkPresenter extends BasePresenter<LeaveParkView> {
    public LeaveParkPresenter(LeaveParkView view) {
        super(view);
    }
}
