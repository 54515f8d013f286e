/*
 * Declares callbacks for recharge and invoice record lists on one screen; each list has its own
 * data method and its own error-text method, so a failure in one list is reported apart from the
 * other.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AccountRechargeRecordBean;
import com.cyvotix.czpowerpile.bean.InvoiceRecordBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 充值/发票记录页视图接口，分别展示充值记录和开票记录。
 */
public interface InvoiceRecordView extends IBaseView {

    void showRechargeRecords(List<AccountRechargeRecordBean> records);

    void showRechargeError(String error);

    void showInvoiceRecords(List<InvoiceRecordBean> records);

    void showInvoiceError(String error);

}
