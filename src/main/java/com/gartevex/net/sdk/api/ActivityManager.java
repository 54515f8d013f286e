/*
 * Declares callback-based advert queries for home-page adverts, the rotating strategy and activity
 * bar, and a popup advert chosen by advert type and page type. Each query returns a Cancelable for
 * the pending request.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.bean.RotationAdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

public interface ActivityManager {
    /**
     * 首页查询广告
     */
    Cancelable queryAdvertInfo(ICallback<List<AdvertInfo>> callback);

    /**
     * 策略/活动滚动条
     */
    Cancelable queryRotationAdvert(ICallback<List<RotationAdvertInfo>> callback);
    /**
     * 查询弹窗广告
     */
    Cancelable queryPopupAdvert(String advertType, String pageType, ICallback<AdvertInfo> callback);
}
