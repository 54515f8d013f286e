/*
 * Declares callbacks for a withdrawal screen: the status arrives as a boxed Integer that may be
 * null, and the result arrives as a separate object.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 提现页视图接口，负责展示提现状态与结果。
 */
public interface WithdrawalView extends IBaseView {

    void showWithdrawalStatus(Integer status);

    void showWithdrawalResult(WithDrawalInfo withDrawalInfo);

}
