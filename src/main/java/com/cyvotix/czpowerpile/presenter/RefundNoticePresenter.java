package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.SplashView;

public class RefundNoticePresenter extends BasePresenter<SplashView> {

    public RefundNoticePresenter(SplashView view) {
        super(view);
    }
}
