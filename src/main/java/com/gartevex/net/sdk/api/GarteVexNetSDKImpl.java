/*
 * The concrete GarteVexNetSDK that init constructs. It stores the application context and resolves
 * appId and appToken from the arguments or from manifest meta-data.
 */
package com.gartevex.net.sdk.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gartevex.net.sdk.util.StringUtils;

final class GarteVexNetSDKImpl extends GarteVexNetSDK {
    GarteVexNetSDKImpl(Context context) {
        this.context = context;
    }

    /**
     * If either argument is empty, both are replaced by the APP_ID and APP_TOKEN meta-data values,
     * even a non-empty one. If the package lookup fails or there is no meta-data, the arguments
     * are kept. It throws IllegalArgumentException unless both values end up non-empty.
     */
    @Override
    protected final void initAppIdAndToken(String appId, String appToken) {
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(appToken)) {
            ApplicationInfo userData = null;
            try {
                userData = instance.context.getPackageManager()
                        .getApplicationInfo(instance.context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            // 从 Manifest 的 <meta-data/> 中读取
            if (userData != null && userData.metaData != null) {
                appId = userData.metaData.getString("APP_ID");
                appToken = userData.metaData.getString("APP_TOKEN");
            }

            if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(appToken)) {
                throw new IllegalArgumentException("APP_ID or APP_TOKEN is null");
            }
        }

        instance.appId = appId;
        instance.appToken = appToken;
    }

}
