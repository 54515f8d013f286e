/*
 * Sends the advert queries through the same steps as the other API classes: check the arguments,
 * build a body carrying the current user, execute with the debug flag and return the request. The
 * calls differ only in the interface name and the request class each one uses.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.QueryAdvertInfoRequest;
import com.gartevex.net.sdk.request.QueryPopupAdvertRequest;
import com.gartevex.net.sdk.request.RotationAdvertQuery;
import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.bean.RotationAdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

import java.util.List;

/** 
 * <p> Class:AdvertApi </p>
 * <p> Description: 宣传文件接口</p>
 */
public final class AdvertApi extends ApiBase implements ActivityManager {

    public AdvertApi(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable queryAdvertInfo(ICallback<List<AdvertInfo>> callback) {
        // Nothing but the callback is needed, since the body carries only the interface name and
        // the user.
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("advertInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        QueryAdvertInfoRequest request = new QueryAdvertInfoRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryPopupAdvert(String latitude, String longitude, ICallback<AdvertInfo> callback) {

        // Latitude and longitude arrive as strings and are only checked for emptiness, not parsed
        // or range-checked, before they go into the body.
        if (CheckParamUtils.isParamEmpty(callback, latitude, longitude))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("popupAdvertInfo")//
                .putDataUser(getCurrentUser())//
                .putData("latitude", latitude)//
                .putData("longitude", longitude)//
                .toString();
        QueryPopupAdvertRequest request = new QueryPopupAdvertRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryRotationAdvert(ICallback<List<RotationAdvertInfo>> callback) {
        if (callback == null)
            return null;

        // The body is the same as the one queryAdvertInfo sends; only RotationAdvertQuery and its
        // list of RotationAdvertInfo make the two calls differ.
        String json = RequestJson.create()//
                .setInterfaceName("advertInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        RotationAdvertQuery request = new RotationAdvertQuery(json, callback);
        request.execute(debug);
        return request;
    }

}
