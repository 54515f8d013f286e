/*
 * Declares the callbacks a balance detail screen must implement: one receives the list of entries,
 * the other an error text instead.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AccountBalanceDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 账户余额明细视图接口。
 */
public interface AccountBalanceDetailView extends IBaseView {

    void showBalanceDetails(List<AccountBalanceDetailInfoBean> balanceDetails);

    void showDetailError(String error);

}
