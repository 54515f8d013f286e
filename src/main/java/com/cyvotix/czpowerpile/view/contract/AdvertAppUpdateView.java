/*
 * Declares two independent callbacks on one screen: one receives an advert object, the other an
 * application update description.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 广告/升级页视图接口，分别展示广告信息与应用升级信息。
 */
public interface AdvertAppUpdateView extends IBaseView {

    void showAdvert(AdvertInfoBean advert);

    void showAppUpdate(AppUpdateInfo updateInfo);

}
