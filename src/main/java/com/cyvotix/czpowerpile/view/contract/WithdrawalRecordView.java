/*
 * Declares callbacks for a withdrawal record screen: one delivers the record list, the other ends
 * the refreshing state.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 提现记录页视图接口，负责展示提现记录列表。
 */
public interface WithdrawalRecordView extends IBaseView {

    void showWithdrawalRecords(List<WithDrawalRecordBean> records);

    void stopRefreshing();

}
