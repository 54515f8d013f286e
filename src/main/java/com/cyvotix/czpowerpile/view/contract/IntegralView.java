/*
 * Declares callbacks for a points screen: the query summary and the list of detail entries arrive
 * through separate methods, in no order this interface fixes.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.IntegralDetailInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 积分查询页视图接口，负责展示积分查询结果及积分明细列表。
 */
public interface IntegralView extends IBaseView {

    void showIntegralQuery(IntegralQueryInfoBean query);

    void showIntegralDetails(List<IntegralDetailInfoBean> details);

}
