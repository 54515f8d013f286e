/*
 * Holds the SDK's server endpoints: API URL, file URL, dispatch host and API port. They are either
 * read from SharedPreferences under the dynamic_* keys or passed in directly, and isValid reports
 * whether every one of them is usable.
 */
package com.gartevex.net.sdk.api;

import android.content.Context;

import com.gartevex.net.sdk.util.SharedPreferencesUtils;
import com.gartevex.net.sdk.util.StringUtils;

/**
 * <pre>
 *     desc   : Api 配置对象，包含服务器 url 等信息
 * </pre>
 */
public final class ApiConfig {
    private Context context;
    private String apiUrl;
    private String dispatchHost;
    private int apiPort;
    private String fileUrl;
    /**
     * Loads each value from SharedPreferences through the given context; whatever those lookups
     * return for absent keys flows unchanged into isValid.
     */
    public ApiConfig(Context context) {
        this.context = context;
        this.apiUrl = SharedPreferencesUtils.getString(this.context,"dynamic_api_url");
        this.fileUrl = SharedPreferencesUtils.getString(this.context,"dynamic_file_url");
        this.dispatchHost = SharedPreferencesUtils.getString(this.context,"dynamic_dispatch_host");
        this.apiPort = SharedPreferencesUtils.getInt(this.context,"dynamic_api_port");
    }

    public ApiConfig(Context context,String apiUrl,String fileUrl,String dispatchHost,int apiPort) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.fileUrl = fileUrl;
        this.dispatchHost = dispatchHost;
        this.apiPort = apiPort;
    }

    public String getApiUrl(){
        return apiUrl;
    }
    public String getDispatchHost(){
        return dispatchHost = dispatchHost;
    }
    public int getApiPort(){
        return apiPort;
    }

    public String getFileUrl(){
        return fileUrl;
    }

    /**
     * True only when apiUrl, dispatchHost and fileUrl are all non-empty per StringUtils and
     * apiPort is positive; e.g. all three URLs set with port 0 still gives false.
     */
    public boolean isValid(){
        return !StringUtils.isEmpty(apiUrl)&&!StringUtils.isEmpty(dispatchHost)&&!StringUtils.isEmpty(fileUrl)&&apiPort>0;
    }
}
