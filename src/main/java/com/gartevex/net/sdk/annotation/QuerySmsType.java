/*
 * Source-retained string codes that select which SMS purpose a query is about: registration,
 * password change, phone change, or account closure.
 */
package com.gartevex.net.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuerySmsType {
    String REGISTER = "1";//注册账号短信
    String MODIFY_PWD = "2";//定义修改密码短信
    String MODIFY_PHONE = "3";//定义更改手机号短信
    String CLOSE_ACCOUNT = "4";//定义注销账号短信
}
