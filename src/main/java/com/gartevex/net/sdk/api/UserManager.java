package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.AccountBalanceDetailInfo;
import com.gartevex.net.sdk.bean.AccountBalanceInfo;
import com.gartevex.net.sdk.bean.AccountInfo;
import com.gartevex.net.sdk.bean.AccountRechargeRecord;
import com.gartevex.net.sdk.bean.ApkUpdateInfo;
import com.gartevex.net.sdk.bean.RechargeStatisticsInfo;
import com.gartevex.net.sdk.bean.BonusDetailInfo;
import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.gartevex.net.sdk.bean.InvoiceApplyInfo;
import com.gartevex.net.sdk.bean.InvoiceRecord;
import com.gartevex.net.sdk.bean.OrderBonusInfo;
import com.gartevex.net.sdk.bean.OrderServiceInfo;
import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.StationDistanceInfo;
import com.gartevex.net.sdk.bean.StoreStationInfo;
import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.gartevex.net.sdk.bean.WithDrawalInfoRecord;
import com.gartevex.net.sdk.bean.WithdrawBalanceInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

/** 
 * <p> Class:UserManager </p>
 * <p> Description: 用户相关的接口管理类，主要用于用户信息的获取与登陆登出，无需传入用户信息进行操作</p>
 */
public interface UserManager {

    /**
     * 发送验证码
     * 
     * @param phone     手机号
     * @param type      短信类型 0找回密码，1注册，2登录，3绑定第三方
     * @param zone      区域码 中国是86
     * @param callback  回调
     */
    Cancelable querySms(String phone, String type, String zone, ISDKCallback callback);

    /**
     * 用户注册新账户
     * 
     * @param phone 注册账号
     * @param password 密码
     * @param zone 区域码
     * @param smsCode 短信验证码
     * @param callback 回调
     */
    Cancelable userRegister(String phone, String password,String smsCode,String zone, ISDKCallback callback);

    /**
     * 用户登录
     * 
     * @param account 账号信息
     * @param password 密码信息
     * @param zone 区域码
     * @param callback 回调
     */
    Cancelable userLogin(String account, String password,String zone, ISDKCallback callback);


    /**
     * 退出登录
     *
     * @param callback 回调
     */
    Cancelable userLogout(ISDKCallback callback);

    /**
     * 重置账户密码
     * 
     * @param phone 账号
     * @param zone 区域码
     * @param smsCode 短信验证码
     * @param newPwd 新密码
     * @param callback 回调
     */
    Cancelable resetAccountPwd(String phone,  String smsCode,String zone,String newPwd,ISDKCallback callback);

    /**
     * 修改账户密码
     * 
     * @param oldPwd 原密码
     * @param newPwd  新密码
     * @param callback
     */
    Cancelable modifyAccountPwd(String oldPwd, String newPwd, ISDKCallback callback);

    /**
     * 修改账户头像
     * 
     * @param headUrl  头像地址
     * @param callback
     */
    Cancelable modifyAccountHead(String headUrl, ISDKCallback callback);

    /**
     * 修改昵称
     * @param name 昵称
     * @param callback 回调
     * */
    Cancelable  modifyAccountName(String name,ISDKCallback callback);

    /**
     * 修改手机号
     * @param phone 新手机号
     * @param callback 回调
     * */
    Cancelable modifyAccountPhone(String phone, ISDKCallback callback);


    /**
     * 查询账户详情
     * 
     * @param callback  (AccountInfo)
     */
    Cancelable queryAccountInfo(ICallback<AccountInfo> callback);

    /**
     * 查询充电业务人员账户状态 -1没有绑定，0没有审核，1审核中，2审核通过，3绑定失败
     * 
     * @param callback  (Integer)
     * */
    Cancelable queryAccountStatus(ICallback<Integer> callback);

    /**
     * 查询账户余额
     * 
     * @param callback
     */
    Cancelable queryAccountBalance(ICallback<AccountBalanceInfo> callback);

    /**
     * 账户余额明细
     * 
     * @param page 页数
     * @param size 条目数量
     * @param callback
     */
    Cancelable queryAccountBalanceDetail(int page, int size, ICallback<List<AccountBalanceDetailInfo>> callback);

    /**
     * 账户充值明细
     * 
     * @param page 页数
     * @param size 条目数量
     * @param callback
     */
    Cancelable queryAccountRechargeDetail(int page, int size, ICallback<List<AccountRechargeRecord>> callback);

    /**
     * 年度充值统计
     *
     * @param callback
     */
    Cancelable queryRechargeStatistics(ICallback<RechargeStatisticsInfo> callback);


    /**
     * 注销账号
     * 
     * @param callback
     */
    @Deprecated
    Cancelable cancelCloseAccount(ISDKCallback callback);

    /**
     * 注销账户
     * 
     * @param validationCode 身份验证码（根据账户接申请，返回给账户）
     * @param callback
     */
    Cancelable closeAccount(String validationCode, ICallback<Boolean> callback);


    /**
     * 查询统计信息
     * 
     * @param type 查询类型，1 累计推荐奖金，2 累计邀请投资人奖金，3 累计协议账户回址奖金，10 账户可提现金额，20 账户总金额
     * @param page 分页页数 最小1，必填
     * @param size 分页条目 必填
     * @param callback  callback3、callback10、callback20的返回值是double类型，其他的是BonusDetail类型
     */
    Cancelable queryBonus(int type, int page, int size, ICallback<BonusDetailInfo> callback);


    /**
     * 查询订单奖金明细
     * 
     * @param message 查询类型，String，1 充电码 2 订单ID
     * @param callback
     */
    Cancelable queryOrderBonusInfo(String message, ICallback<List<OrderBonusInfo>> callback);

    /**
     * 奖金兑换商品/服务
     * 
     * @param serviceId 商品/服务的ID
     * @param callback
     */
    Cancelable exchangeBusinessBonus(String serviceId, ICallback<Boolean> callback);

    /**
     * 年检/保险服务请求
     * 
     * @param orderId 订单编码
     * @param serviceType 年检/保险类型，1 保险年检记录 2 年检年检记录，必填
     * @param json 所需信息(年检)，请参数Vehicle_Inspection_Info。 年检和保险需要的参数的区别
     * @param callback
     */
    Cancelable setOrderService(String orderId, String serviceType, String json, ICallback<OrderServiceInfo> callback);


    /**
     * 用户推荐绑定电桩(商户电桩)
     * 
     * @param pileCode 绑定电桩的编号
     * @param bondTime 绑定时长
     * @param callback
     */
    Cancelable setStoreStation(String pileCode, int bondTime,ISDKCallback callback);

    /**
     * 查询用户绑定的商户电桩
     * 
     * @param callback
     */
    Cancelable queryStoreStation(ICallback<List<StoreStationInfo>> callback);

    /**
     * 查询电桩距离
     * 
     * @param callback
     */
    Cancelable queryDistanceStation(ICallback<List<StationDistanceInfo>> callback);

    /**
     * 
     * 电桩预约请求
     * 
     * @param pileCode    电桩编号,用于绑定电桩（电桩编号为推荐电桩编号），必填
     * @param phoneneed   电话号码，必填
     * @param validatenum 验证码，必填
     * */
    Cancelable reserverCharingPile(int pileCode, String phoneneed, String validatenum,ISDKCallback callback);

    /****
     * 查询用户提现记录
     * 
     * 提现记录
     * 
     * @param page 分页页数 最小1，必填
     * @param size 分页条目 必填
     * */
    Cancelable queryWithDrawalRecod(int page, int size, ICallback<List<WithDrawalInfoRecord>> callback);

    /**
     * 
     * 查询客户可提现余额
     * 
     * */
    Cancelable queryWithDrawBalance(ICallback<WithDrawalInfo> callback);

    /**
     * 
     * 用户提现
     * 
     * @param  orderId  直推奖金id,或者激励奖金id 多个以逗号“，”隔开
     * */
    Cancelable setWithdrawBalance(String orderId, ICallback<WithdrawBalanceInfo> callback);

    /**
     * 
     * 版本更新 接口调用：接口地址（返回值：base_address是下载地址，version版本号）
     * 
     * */
    Cancelable checkApkUpdate(String version, ICallback<ApkUpdateInfo> callback);

    /**
     * 查询发票签发历史
     *
     * @param size
     * @param page
     * @param callback
     * */
    Cancelable queryInvoiceHistory(int size, int page, ICallback<List<InvoiceRecord>> callback);

    /**
     * 申请发票
     * 
     * @param applyInvoiceInfo
     * @param callback
     * */
    Cancelable setOrderInvoice(InvoiceApplyInfo applyInvoiceInfo, ISDKCallback callback);

    /**
     * 微信登录
     * 
     * @param masterInfo 微信唯一id
     * @param usercode 登陆个人的标识 devicecode(可以不传)
     * @param username 用户昵称
     * @param state 1.男,2.女,3.保密
     * @param city 城市,必填
     * @param province 省份,必填,如果没有传空
     * @param headImgUrl 头像地址
     * @param callback
     */
    public Cancelable wxLogin(String masterInfo, String usercode, String username, String state, String city, String province, String headImgUrl, ICallback<WxUserInfo> callback);

    /**
     * 微信用户绑定手机（第三方登录，第三方账号在平台中无有相应账号，在注册时，进行绑定手机号码操作）
     * 
     * @param phoneid 手机号
     * @param countrycode 国家代码，必填
     * @param smsCode 验证码，必填
     * @param callback
     */
    public Cancelable phoneLogin(String phoneid, String smsCode,
            String countrycode, String password,ICallback<PhoneUserInfo> callback);

    /**
     * 查询用户绑定的第三方信息（微信/QQ）
     * 
     * @param callback
     */
    public Cancelable checkThirdStatus(ICallback<List<ThirdBindStatusInfo>> callback);

    /**
     * 校验QQ openId
     * 
     * @param openId
     * @param callback
     */
    public Cancelable checkQQStatus(String openId, ICallback<CheckQQUserStatusInfo> callback);

    /**
     * 绑定第三方信息
     * 
     * @param openId
     * @param type 第三方标签1微信2qq3支付宝
     * @param smsCode  验证码
     * @param callback
     */
    public Cancelable bindThirdUser(String openId, String type, int smsCode,ICallback<Boolean> callback);

    /**
     * 解绑第三方的信息(微信/qq)
     * 
     * @param type 第三方标签1微信2qq3支付宝
     * @param callback
     */
    public Cancelable unBindThirdUser(int type, ICallback<Boolean> callback);

    /**
     * 根据微信的用户信息去获取用户的信息
     * 
     * @param type 类型
     * @param masterInfo 微信唯一id
     * @param callback
     */
    public Cancelable getUserWxInfo(int type, String masterInfo, ICallback<WxUserInfo> callback);

    /**
     * QQ登录(重载支持第三方账号绑定手机需要否则上面的QQ登录不会触发需要绑定手机的问0)
     * 
     * @param masterInfo  QQ唯一ID
     * @param usercode    用户标识usercode（重要用户信息），*必填
     * @param username    用户账号，*必填
     * @param status      用户账号是否已经绑定，必填 - 返回值：业务 0  ，个人1 
     * @param city        用户所在城市
     * @param province    用户所在省份
     * @param headImgUrl  头像地址
     * @param callback
     */
    public Cancelable qqLogin(String masterInfo, String usercode, String username,
            String status, String city, String province, String headImgUrl, ICallback<QQUserInfo> callback);
}
