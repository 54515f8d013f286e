/*
 * Ties a ParkLockPrepareView to BasePresenter and adds no behaviour beyond the constructor.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.ParkLockPrepareView;

public class ParkLockPreparePresenter extends BasePresenter<ParkLockPrepareView> {

    public ParkLockPreparePresenter(ParkLockPrepareView view) {
        super(view);
    }
}
