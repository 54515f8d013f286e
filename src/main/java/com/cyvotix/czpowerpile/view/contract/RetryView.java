/*
 * Declares one data-less callback that signals a car has been added.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 重试视图接口。
 */
public interface RetryView extends IBaseView {

    void onCarAdded();

}
