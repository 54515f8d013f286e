/*
 * Declares one data-less callback that signals an invoice has been applied for.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 进度视图接口。
 */
public interface ProgressView extends IBaseView {

    void onInvoiceApplied();

}
