package com.cyvotix.czpowerpile.db.bean;

/**
 * 登录页保存的账号，供账号输入框下拉选择
 */
public class UserAccount {
    /** 下拉列表中显示、用于筛选的账号名 */
    public String accountName;
    /** 选中后填入账号输入框的登录名 */
    public String loginName;
    /** 保存的登录密码 */
    public String password;
    /** 是否记住了密码，1 为记住 */
    public int rememberPassword;
}
