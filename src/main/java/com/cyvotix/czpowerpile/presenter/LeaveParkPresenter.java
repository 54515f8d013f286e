package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.ChargeHistoryView;

public class LeaveParkPresenter extends BasePresenter<ChargeHistoryView> {
    public LeaveParkPresenter(ChargeHistoryView view) {
        super(view);
    }
}
