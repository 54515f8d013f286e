/*
 * Plain holder with no logic; all three values are strings.
 */
package com.gartevex.net.sdk.bean;

public class SignRequest {
    public String sig;//签名信息
    public String operatorId;
    public String timeStamp;//当前时间戳
}
