package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 内容页基础视图接口，无额外方法。
 */
public interface BaseContentView extends IBaseView {


}
