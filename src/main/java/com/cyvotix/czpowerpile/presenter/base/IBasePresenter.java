/*
 * Contract between a view and its presenter: lifecycle callbacks matching the view's, detaching
 * the view, and posting messages to it, optionally after a delay.
 */
package com.cyvotix.czpowerpile.presenter.base;

public interface IBasePresenter {
    void onViewCreate();
    void onViewStart();
    void onViewResume();
    void onViewPause();
    void onViewStop();
    void onViewDestroy();
    void removeView();
    void sendMessage(int what, Object attach);
    void sendMessageDelayed(int what, Object attach, long delay);
}
