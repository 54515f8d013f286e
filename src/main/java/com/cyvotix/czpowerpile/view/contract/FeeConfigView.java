/*
 * Declares one callback that hands the implementing screen a list of fee configuration objects to
 * display.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 计费配置视图接口，负责展示计费列表。
 */
public interface FeeConfigView extends IBaseView {

    void showFeeConfigs(List<FeeConfigInfoBean> feeConfigs);

}
