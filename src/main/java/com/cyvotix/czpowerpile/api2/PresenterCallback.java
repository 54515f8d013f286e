/*
 * Base for request callbacks tied to a presenter. It holds the presenter through a weak reference,
 * so a pending request does not keep it alive. Token failures are forwarded to the presenter as a
 * view message, and parse failures are reported through onError.
 */
package com.cyvotix.czpowerpile.api2;

import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.gartevex.net.sdk.common.CommonError;

import java.lang.ref.WeakReference;

public abstract class PresenterCallback<T> implements ResponseCallback<T> {

    WeakReference<BasePresenter> mPresenter;

    public PresenterCallback(BasePresenter presenter) {
        this.mPresenter = new WeakReference<>(presenter);
    }

    public void userTokenFailed() {
        BasePresenter presenter = mPresenter.get();
        if (presenter != null) {
            presenter.sendMessage(IBaseView.sMessageUserTokenFailed, null);
        }
    }

    public void onDataResolveError() {
        onError(CommonError.DATA_RESOLVE_ERROR, "数据解析异常");
    }
}
