/*
 * Base class for presenters bound to an IBaseView. It holds the view in mView and gives empty
 * lifecycle hooks that subclasses may override. It also forwards messages, error toasts and
 * cancelable registrations to the view. Every forwarding method in this class checks mView for
 * null first, so after removeView they do nothing.
 */
package com.cyvotix.czpowerpile.presenter.base;

import com.gartevex.net.sdk.callback.base.Cancelable;
import com.cyvotix.czpowerpile.view.base.IBaseView;

public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter {

    public T mView;

    public BasePresenter(T iv) {
        mView = iv;
    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewStart() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public void removeView() {
        mView = null;
    }

    @Override
    public void sendMessage(int what, Object attach) {
        if (mView != null)
            mView.sendMessage(what, attach);
    }

    @Override
    public void sendMessageDelayed(int what, Object attach, long delay) {
        if (mView != null) {
            mView.sendMessageDelayed(what, attach, delay);
        }
    }

    public void showErrorCodeToast(int errCode, String msg) {
        // Example: code -2 with an empty message shows the "check network connection" resource
        // text.
        if (mView != null) mView.showErrorToast(PresenterHelper.handleErrCode(errCode, msg));
    }

    public void addCancelable(Cancelable mCall) {
        if (mView != null)
            mView.addCancelable(mCall);
    }

}
