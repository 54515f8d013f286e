package com.gartevex.net.sdk.bean;

public class UserIdAndToken {

    /**
     * userId : 2333
     * userToken : token
     * <p>
     * page : string
     * size : string
     */

    public String userId;
    public String userToken;

    public String page;
    public String size;
}
