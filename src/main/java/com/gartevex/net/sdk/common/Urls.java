/*
 * Builds the base address for API calls from the host and port that the SDK currently holds.
 */
package com.gartevex.net.sdk.common;

import com.gartevex.net.sdk.api.ApiConfig;
import com.gartevex.net.sdk.api.GarteVexNetSDK;

/**
 * 接口地址
 */
public class Urls {

    /**
     * 动态 BaseUrl：setHostAndPort 设置的 apiUrl + ":" + apiPort
     */
    public static String getDynamicBaseUrl() {
        ApiConfig config = GarteVexNetSDK.getDynamicHostConfig();
        // With no configured host the result is an empty string, not null, so callers must check
        // for "" before they build request paths.
        if (config == null) {
            return "";
        }
        // The port is appended after a colon, so a port of 8080 yields apiUrl + ":8080".
        return config.getApiUrl() + ":" + config.getApiPort();
    }
}
