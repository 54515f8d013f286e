package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.ServiceView;

public class ParkLockPreparePresenter extends BasePresenter<ServiceView> {

    public ParkLockPreparePresenter(ServiceView view) {
        super(view);
    }
}
