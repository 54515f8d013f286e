/*
 * Declares one callback that delivers the points query result together with the grade list in a
 * single call, so both arrive at once.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 积分等级信息页视图接口，负责展示等级列表与当前积分。
 */
public interface IntegralGradeView extends IBaseView {

    void showIntegralGrades(IntegralQueryInfoBean query, List<IntegralGradeInfoBean> grades);

}
