/*
 * Declares a single callback through which an implementing screen receives one account balance
 * object to display.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 账户余额视图接口，负责展示账户余额信息。
 */
public interface AccountBalanceView extends IBaseView {

    void showAccountBalance(AccountBalanceInfoBean accountBalanceInfo);

}
