/*
 * Declares a pair of data-less callbacks that show and hide a loading state.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 通用加载视图接口，负责展示/隐藏加载状态。
 */
public interface LoadingView extends IBaseView {

    void hideLoading();

    void showLoading();

}
