/*
 * Declares one data-less callback that signals the user has been logged out.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 内容刷新视图接口。
 */
public interface ContentRefreshView extends IBaseView {

    void onLoggedOut();

}
