/*
 * Central table of string keys that name the nodes of request objects. They are grouped by area:
 * request envelope and payment, station and pile devices, user account, withdrawal, vehicles,
 * orders, group charging and adverts. Each literal must match the key the other side expects, so
 * when editing, the value matters, not the Java name. Several constants share a value, so a value
 * cannot be mapped back to one constant, and a switch over them would reject the repeats as
 * duplicate case labels.
 */
package com.gartevex.net.sdk.common;

public class ReqModelConfig {
    /**
     * 请求对象节点配置
     */
    public static final String REQ_MODEL_SIGN = "signRequest";  //请求sign报文标识
    /**
     * "baseInfo" is also the literal for USER_DISTANCE_STATION and USER_QUERY_WITHDRAWAL; those
     * are separate literals, so changing this one leaves them as they are.
     */
    public static final String REQ_MODEL_BASE_INFO = "baseInfo";    //请求基本对象信息
    public static final String REQ_MODEL_USERID_TOKEN = "userIdAndToken";
    /**
     * Alipay and WeChat each get a payment node and a query node; code picks the provider by
     * choosing which pair to use.
     */
    public static final String REQ_MODEL_ALITRADE_PAYMENT = "aliTradePayment";  //支付宝下单请求
    public static final String REQ_MODEL_ALITRADE_QUERY = "aliTradeQuery";  //支付宝订单查询

    public static final String REQ_MODEL_WXTRADE_PAYMENT = "wxTradePayment";  //微信下单请求
    public static final String REQ_MODEL_WXTRADE_QUERY = "wxTradeQuery";  //微信订单查询
    /**
     * 设备版本
     */
    public static final String DEVICE_STATION_INFO = "stationInfo";     //请求站点基本信息
    public static final String DEVICE_NEAREST_DISTANCE_STATION = "nearestDistanceStation";  //最近距离站点
    public static final String DEVICE_STATION_PILE_INFO = "stationPileInfo"; //站点电桩枪列表信息
    public static final String DEVICE_FUZZY_QUERY_STATION = "fuzzyQueryStation";
    /**
     * The value is pileGunUnique even though the constant name speaks of gun info; only the
     * literal is matched.
     */
    public static final String DEVICE_QUERY_GUN_INFO = "pileGunUnique"; //查询桩枪编号
    public static final String DEVICE_REALTIME_DATA = "realtimeData";
    public static final String DEVICE_START_CHARGE = "startCharge"; //开始充电
    public static final String DEVICE_STOP_CHARGE = "stopCharge"; //停止充电
    public static final String DEVICE_CLOSE_LOCK = "closeLock"; //上锁
    public static final String DEVICE_OPEN_LOCK = "openLock"; //开锁
    public static final String DEVICE_STATION_FEE_INFO = "stationFeeInfo";  //请求站点费率信息
    /**
     * 用户版本
     */

    //登录三方
    public static final String USER_WX_LOGIN = "wechatInfo";
    /**
     * Login-related keys differ only slightly: USER_WX_LOGIN is "wechatInfo" while
     * USER_WE_CHAT_LOGIN is "wechatLogin", so choose by value, not by name.
     */
    public static final String USER_QQ_LOGIN = "qqLogin";
    public static final String USER_WE_CHAT_LOGIN = "wechatLogin";
    public static final String USER_QQ_STATUS = "qqStatus";
    public static final String USER_WE_CHAT_TOKEN = "wechatToken";
    //手机注册
    public static final String USER_REGI_PHONE_ACCOUNT = "registerPhoneAccount";
    //登录绑定
    public static final String USER_PHONE_LOGIN = "phoneBundling";
    public static final String USER_LOGIN_PHONE_ACCOUNT = "loginPhoneAccount";
    //三方绑定与解绑
    public static final String THIRD_USER_BIND = "thireBundling";
    /**
     * Both literals share the "thire" prefix and must be kept character for character, because any
     * change alters the key.
     */
    public static final String THIRD_USER_UNBIND = "thireUnbundling";
    //查询短信
    public static final String USER_QUERY_SMS = "querySms";
    //验证码
    public static final String USER_PHONE_SMSN = "verifyCode";
    //修改用户名
    public static final String USER_MODIFY_ACCOUNT_NAME = "modifyAccountName";
    /**
     * accountInfo and accountStatus are distinct nodes, one for the profile and one for the
     * account state.
     */
    public static final String USER_ACCOUNT_INFO = "accountInfo";    //获取用户基本信息
    public static final String USER_ACCOUNT_STATUS = "accountStatus";    //获取用户帐号状态
    //用户头像
    public static final String USER_MODIFY_ACCOUNT_IMG = "modifyAccountImag";
    //重置密码
    public static final String USER_RESET_ACCOUNT_PWD = "resetAccountPwd";
    //查询发票
    public static final String USER_QUERY_INVOICE_HISTORY = "queryInvoiceHistory";
    //开票
    public static final String USER_ORDER_INVOICE = "orderInvoice";
    //查询服务端订单
    public static final String USER_ORDER_SERVICE = "orderService";
    //删除账号
    public static final String USER_CLOSE_ACCOUNT = "closeAccount";
    /**
     * loginOut sits beside closeAccount but is its own node.
     */
    public static final String USER_LOGIN_OUT = "loginOut";
    //修改密码
    public static final String USER_MODIFY_ACCOUNT_PWD = "modifyAccountPwd";
    //充值
    public static final String USER_ACCOUNT_RECHARGE_DETAIL = "accountRechargeDetail";
    /**
     * Balance detail is a separate key from recharge detail, and both are separate from the
     * accountBalance node below.
     */
    public static final String USER_ACCOUNT_BALANCE_DETAIL = "accountBalanceDetail";
    //查询金额
    public static final String USER_ACCOUNT_BALANCE = "accountBalance";
    //查询积分
    public static final String USER_BONUSINFO = "bonusInfo";
    //兑换
    public static final String USER_BUSINESSBONUS = "exchangeBusinessBonus";
    public static final String USER_ORDERBOUNSINFO = "orderBonusInfo";

    /**
     * 用户版本===优享计划
     */
    public static final String USER_DISTANCE_STATION = "baseInfo";     //查询站点
    /**
     * The list node and the collect node are separate, so reading favourites and setting a
     * favourite use different keys.
     */
    public static final String USER_STORE_STATION_LIST = "storeStationList";     //站点列表
    public static final String USER_STORE_STATION_SET = "storeStation";     //站点收藏

    /** 提现账户信息查询（基本信息）*/
    public static final String USER_QUERY_WITHDRAWAL = "baseInfo";
    /** 提现记录*/
    public static final String USER_QUERY_WITHDRAWAL_RECORD = "userWithdrawRecorde";
    /** 专享提现申请*/
    public static final String USER_WITHDRAW_BALANCE = "withdrawBalance";

    /** 车辆信息V2 */
    public static final String CAR_CAR_INFO = "carInfo";
    /**
     * Deletion uses two keys: one for plain car info and one for plug-charge car info.
     */
    public static final String CAR_DELETE_CAR_INFO = "deleteCarInfo";
    public static final String CAR_DELETE_PLUG_CHARGE_CAR_INFO = "deletePlugChargeCarInfo";
    public static final String CAR_CAR_MODEL_INFO = "carModelInfo";
    public static final String CAR_PLUG_CHARGE_INFO = "plugChargeInfo";
    public static final String VEHICLE_DISCOUNT = "vehicleDiscount";


    /**
     * integralDetail stands alone, with no group heading.
     */
    public static final String INTEGRAL_DETAIL = "integralDetail";

    /** 订单列表 */
    public static final String ORDER_DETAIL = "orderDetail";
    /**
     * orderServiceDetail is distinct from both orderDetail and the orderService key above.
     */
    public static final String ORDER_SERVICE_DETAIL = "orderServiceDetail";

    /** 是否有拼团活动信息 */
    public static final String GROUP_HAS_ACTIVITY = "launchActivityGroup";

    /** 查询拼桩站点桩枪信息  */
    public static final String GROUP_STATION_INFO = "stationGroupInfo";

    /** 模糊查询拼桩信息  */
    public static final String GROUP_SEARCH = "searchGroup";

    /** 查询拼桩组充电列表  */
    public static final String GROUP_CHARGING_LIST = "groupChargingList";

    /** 加入拼桩组  */
    public static final String GROUP_JONIN = "joinGroup";

    public static final String ACTIVITY_ADVERT_INFO = "advertInfo";
    /**
     * Rotation adverts share the "advertInfo" literal with ACTIVITY_ADVERT_INFO, while popup
     * adverts use their own key.
     */
    public static final String ACTIVITY_ROTATION_ADVERT_INFO = "advertInfo";
    public static final String ACTIVITY_POPUP_ADVERT_INFO = "popupAdvertInfo";

    /**
     * The remaining order, payment and reservation keys are standalone nodes with no shared
     * values.
     */
    public static final String ORDER_MONTH = "orderMonth";

    public static final String ORDER_CHARGING = "orderCharging";

    public static final String ORDER_USER_PAYMENT = "userPayment";

    public static final String RESERVE_CHARGING_PILE = "reserveChargingPile";




}
