/*
 * Declares one callback that passes a single statistics object to the implementing screen.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.StatisticsBeanInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 统计数据页视图接口，负责展示统计信息。
 */
public interface StatisticsView extends IBaseView {

    void showStatistics(StatisticsBeanInfo statistics);

}
