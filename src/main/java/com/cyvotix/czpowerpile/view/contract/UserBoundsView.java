package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 收益明细页视图接口，负责展示收益明细列表。
 */
public interface UserBoundsView extends IBaseView {

    void showBoundsList(List<UserBoundsInfoBean> bounds);

    void appendBoundsList(List<UserBoundsInfoBean> bounds);

    void showBoundsEmpty();

    void showBoundsError(String error);

    void showBoundsDetail(long id);

    void hideBoundsDetail(long id);

}
