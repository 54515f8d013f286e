package com.cyvotix.czpowerpile.db.bean;

/**
 * 登录页保存的账号，供账号输入框下拉选择
 *
 * 字段名 b、c、d 沿用登录页的用法：选中账号后 b 填入账号框，d 为 1 时把 c 填入密码框
 */
public class UserAccount {
    /** 下拉列表中显示、用于筛选的账号名 */
    public String accountName;
    /** 选中后填入账号输入框的登录名 */
    public String b;
    /** 保存的登录密码 */
    public String c;
    /** 是否记住了密码，1 为记住 */
    public int d;
}
