package com.gartevex.net.sdk.bean;

import com.gartevex.net.sdk.util.StringUtils;

public class ThirdLoginJson {
    /**
     * userId : 0                  - 用户id
     * userToken : string
     * accessToken : string        - 第三方平台 token
     * openId : string             - 第三方平台 open_id
     */

    public int userId;
    public String userToken;
    public String accessToken;
    public String openId;

    public boolean isUser() {
        return userId != 0 && !StringUtils.isEmpty(userToken);
    }

    public boolean isAccessToken() {
        return !StringUtils.isEmpty(accessToken) && !StringUtils.isEmpty(openId);
    }
}
