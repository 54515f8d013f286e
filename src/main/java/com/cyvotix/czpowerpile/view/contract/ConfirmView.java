/*
 * Declares one data-less callback signalling that closing the account is allowed.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 确认视图接口。
 */
public interface ConfirmView extends IBaseView {

    void onCloseAccountAllowed();

}
