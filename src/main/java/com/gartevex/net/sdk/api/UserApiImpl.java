/*
 * Turns each account, login, wallet, invoice, station and third-party-binding call of the SDK into
 * one server request. Every method follows the same path: it checks its arguments, builds a
 * RequestJson naming the server interface, adds fields, serializes it, wraps it in a request
 * object with the caller's callback, and runs it with the inherited debug flag. The request object
 * is returned as a Cancelable; a null return means no request was created. Calls tied to the
 * signed-in account attach putDataUser(getCurrentUser()), while the SMS, login, registration,
 * password-reset, QQ-status and update-check calls do not, and getUserWxInfo attaches it only for
 * one type. Passwords go through PasswordEncryptor.genPassword before they enter any payload.
 */
package com.gartevex.net.sdk.api;

import android.os.Build;
import android.text.TextUtils;

import com.gartevex.net.sdk.annotation.InvoiceType;
import com.gartevex.net.sdk.bean.AccountBalanceDetailInfo;
import com.gartevex.net.sdk.bean.AccountBalanceInfo;
import com.gartevex.net.sdk.bean.AccountInfo;
import com.gartevex.net.sdk.bean.AccountRechargeRecord;
import com.gartevex.net.sdk.bean.RechargeStatisticsInfo;
import com.gartevex.net.sdk.bean.ApkUpdateInfo;
import com.gartevex.net.sdk.bean.BonusDetailInfo;
import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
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
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.request.ThirdBindingRequest;
import com.gartevex.net.sdk.request.BonusDetailRequest;
import com.gartevex.net.sdk.request.ApkUpdateRequest;
import com.gartevex.net.sdk.request.QqUserStatusRequest;
import com.gartevex.net.sdk.request.ThirdBindStatusRequest;
import com.gartevex.net.sdk.request.ExchangeBonusRequest;
import com.gartevex.net.sdk.request.WxUserInfoRequest;
import com.gartevex.net.sdk.request.SetLoginRequest;
import com.gartevex.net.sdk.request.LogoutRequest;
import com.gartevex.net.sdk.request.SetOrderServiceRequest;
import com.gartevex.net.sdk.request.PhoneLoginRequest;
import com.gartevex.net.sdk.request.QqLoginRequest;
import com.gartevex.net.sdk.request.QueryAccountWithdrawalRequest;
import com.gartevex.net.sdk.request.QueryDistanceStationRequest;
import com.gartevex.net.sdk.request.QueryInvoiceHistoryRequest;
import com.gartevex.net.sdk.request.QueryOrderBonusRequest;
import com.gartevex.net.sdk.request.SmsQuery;
import com.gartevex.net.sdk.request.CancelCloseAccount;
import com.gartevex.net.sdk.request.WithdrawalRecordQuery;
import com.gartevex.net.sdk.request.RegisterRequest;
import com.gartevex.net.sdk.request.OrderInvoiceRequest;
import com.gartevex.net.sdk.request.StoreStationQuery;
import com.gartevex.net.sdk.request.StoreStationRequest;
import com.gartevex.net.sdk.request.ThirdPartyUnbindRequest;
import com.gartevex.net.sdk.request.ReserveChargingPileRequest;
import com.gartevex.net.sdk.request.WithdrawBalanceRequest;
import com.gartevex.net.sdk.request.WxLoginRequest;
import com.gartevex.net.sdk.request.SetCloseAccountRequest;
import com.gartevex.net.sdk.request.QueryAccountInfoRequest;
import com.gartevex.net.sdk.request.SetModifyAccountHeadRequest;
import com.gartevex.net.sdk.request.SetModifyAccountNameRequest;
import com.gartevex.net.sdk.request.SetModifyAccountPhoneRequest;
import com.gartevex.net.sdk.request.SetModifyAccountPwdRequest;
import com.gartevex.net.sdk.request.QueryAccountRechargeDetailRequest;
import com.gartevex.net.sdk.request.QueryRechargeStatisticsRequest;
import com.gartevex.net.sdk.request.SetResetAccountPwdRequest;
import com.gartevex.net.sdk.request.QueryAccountStatusRequest;
import com.gartevex.net.sdk.request.QueryAccountBalanceRequest;
import com.gartevex.net.sdk.request.AccountBalanceDetailRequest;
import com.gartevex.net.sdk.util.CheckParamUtils;
import com.gartevex.net.sdk.util.FileUtils;
import com.security.crypto.password.util.PasswordEncryptor;

import java.io.File;
import java.util.List;

/**
 * Its methods read state from ApiBase: the debug flag forwarded to every execute call and the user
 * returned by getCurrentUser(). The class also holds one static DeviceInfo.
 */
public final class UserApiImpl extends ApiBase implements UserManager {
    /**
     * The flag is kept by ApiBase and handed unchanged to execute(debug) on every request this
     * class creates.
     */
    public UserApiImpl(boolean debug) {
        super(debug);
    }

    @Override
    public final Cancelable querySms(String ph, String smsType, String countryCode,
                                    ISDKCallback callback) {
        // If isParamEmpty reports the callback or any of the three values as empty, null is
        // returned and nothing is built or sent.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{ph, smsType, countryCode})) {
            return null;
        } else {
            // The parameters are renamed on the wire: ph becomes "phone", smsType becomes "type"
            // and countryCode becomes "zone". No current user is attached.
            String json = RequestJson.create().setInterfaceName("querySms")
                    .putData("phone", ph).putData("type", smsType).putData("zone", countryCode)
                    .toString();
            SmsQuery query = new SmsQuery(json, callback);
            query.execute(debug);
            return query;
        }
    }

    /**
     * @param unionId 微信 unionId
     * @param headImgUrl 头像地址
     * @param phone 登录手机号
     * @param smsCode 手机验证码
     * @param nickName 昵称
     */
    @Override
    public final Cancelable wxLogin(String headImgUrl, String nickName, String unionId, String password, String phone, String smsCode, String zone, ICallback<WxUserInfo> callback) {
        // Only unionId, phone and smsCode are checked. headImgUrl, nickName, password and zone go
        // into the payload as given, unvalidated.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{unionId, phone, smsCode})) {
            return null;
        } else {
            // A null or empty password is sent as "" instead of going through genPassword. Any
            // other value is replaced by genPassword's output, so the plain text never enters the
            // JSON.
            String encryptedPassword = (!TextUtils.isEmpty(password)) ? PasswordEncryptor.getInstance().genPassword(password) : "";
            // The union id travels under the key "wxUnionid" and the interface is "wechatLogin".
            // No current user is attached.
            String json = RequestJson.create().setInterfaceName("wechatLogin")
                    .putData("headImgUrl", headImgUrl)
                    .putData("nickName", nickName).putData("password", encryptedPassword)
                    .putData("phone", phone)
                    .putData("wxUnionid", unionId).putData("smsCode", smsCode)
                    .putData("zone", zone).toString();
            WxLoginRequest request = new WxLoginRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable qqLogin(String headImgUrl, String nickName, String password, String phone, String qqOpenId, String smsCode, String zone, ICallback<QQUserInfo> callback) {
        // Mirrors wxLogin with qqOpenId as the checked identity. The same empty-password rule
        // applies below.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{qqOpenId, phone, smsCode})) {
            return null;
        } else {
            String encryptedPassword = (!TextUtils.isEmpty(password)) ? PasswordEncryptor.getInstance().genPassword(password) : "";
            String json = RequestJson.create().setInterfaceName("qqLogin")
                    .putData("headImgUrl", headImgUrl)
                    .putData("nickName", nickName).putData("password", encryptedPassword)
                    .putData("phone", phone)
                    .putData("qqOpenId", qqOpenId)
                    .putData("smsCode", smsCode).putData("zone", zone).toString();
            QqLoginRequest request = new QqLoginRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable phoneLogin(String phone, String smsCode, String password, String zone, ICallback<PhoneUserInfo> callback) {
        // Unlike wxLogin and qqLogin, zone is checked here and password is not. The interface name
        // is "phoneBundling".
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{phone, smsCode, zone})) {
            return null;
        } else {
            String encryptedPassword = (!TextUtils.isEmpty(password)) ? PasswordEncryptor.getInstance().genPassword(password) : "";
            String json = RequestJson.create().setInterfaceName("phoneBundling")
                    .putData("phone", phone)
                    .putData("smsCode", smsCode).putData("zone", zone)
                    .putData("password", encryptedPassword).toString();
            PhoneLoginRequest request = new PhoneLoginRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable userRegister(String phone, String password, String smsCode,
                                         String zone, ISDKCallback callback) {
        // Password is not among the checked values, so a call with only phone, smsCode and zone
        // still sends a request, with "" as the password.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{phone, smsCode, zone})) {
            return null;
        } else {
            String encryptedPassword = (!TextUtils.isEmpty(password)) ? PasswordEncryptor.getInstance().genPassword(password) : "";
            String json = RequestJson.create().setInterfaceName("registerPhoneAccount")
                    .putData("phone", phone)
                    .putData("password", encryptedPassword).putData("smsCode", smsCode)
                    .putData("zone", zone).toString();
            RegisterRequest request = new RegisterRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable userLogout(ISDKCallback callback) {
        // Only the callback is checked. The payload is the interface name plus whatever
        // putDataUser adds for the current user.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("loginOut")
                    .putDataUser(getCurrentUser()).toString();
            LogoutRequest request = new LogoutRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable userLogin(String phone, String password, String zone,
                                      ISDKCallback callback) {
        // Unlike the other login calls, password is one of the checked values. It is passed to
        // genPassword directly, with no empty-string fallback.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{phone, password, zone})) {
            return null;
        } else {
            String encryptedPassword = PasswordEncryptor.getInstance().genPassword(password);
            String json = RequestJson.create().setInterfaceName("loginPhoneAccount")
                    .putData("phone", phone)
                    .putData("password", encryptedPassword).putData("zone", zone).toString();
            SetLoginRequest request = new SetLoginRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    @Deprecated
    public final Cancelable cancelCloseAccount(ISDKCallback callback) {
        // Only the callback is checked. The current user alone is sent to "cancelCloseAccount".
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("cancelCloseAccount")
                    .putDataUser(getCurrentUser()).toString();
            CancelCloseAccount request = new CancelCloseAccount(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable closeAccount(String smsCode, ICallback<Boolean> callback) {
        // Only the callback is checked. smsCode is not validated here and is sent as given,
        // alongside the current user.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("closeAccount")
                    .putDataUser(getCurrentUser()).putData("smsCode", smsCode).toString();
            SetCloseAccountRequest request = new SetCloseAccountRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable modifyAccountHead(String imgPath, ISDKCallback callback) {
        // Validation runs in two stages. First the path must pass isParamEmpty, then the file it
        // names must exist according to FileUtils.isFileExists.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{imgPath})) {
            return null;
        } else {
            File imgFile = new File(imgPath);
            if (!FileUtils.isFileExists(imgFile)) {
                // A missing file is reported through callback.onError with the request-parameter
                // error code and message. Null is then returned, so the caller gets both a
                // callback and no Cancelable.
                callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                        CommonError.REQUEST_PARAMETER_ERROR_MSG));
                return null;
            } else {
                try {
                    // Unlike every other method here, the request receives the RequestJson object
                    // unserialized, together with the image path.
                    RequestJson json = RequestJson.create().setInterfaceName("modifyAccountImag")
                            .putDataUser(getCurrentUser());
                    SetModifyAccountHeadRequest request = new SetModifyAccountHeadRequest(json,
                            imgPath, callback);
                    request.execute(debug);
                    return request;
                } catch (Exception e) {
                    callback.onError(ErrorMessage
                            .create(CommonError.FILE_UPLOAD_ERROR,
                                    "file is null or file size too big"));
                    return null;
                }
            }
        }
    }

    @Override
    public final Cancelable modifyAccountName(String name, ISDKCallback callback) {
        // The new name is sent under "name" with the current user, without any further checks on
        // its content.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{name})) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("modifyAccountName")
                    .putDataUser(getCurrentUser()).putData("name", name).toString();
            SetModifyAccountNameRequest request = new SetModifyAccountNameRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable modifyAccountPhone(String phone, ISDKCallback callback) {
        // Only the new phone number and the current user are sent; no SMS code or zone is part of
        // this payload.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{phone})) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("modifyAccountPhone")
                    .putDataUser(getCurrentUser()).putData("phone", phone).toString();
            SetModifyAccountPhoneRequest request = new SetModifyAccountPhoneRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable modifyAccountPwd(String oldPassword, String newPassword,
                                             ISDKCallback callback) {
        // Both passwords are checked, then each goes through genPassword separately. The old one
        // is sent as "cpassword" and the new one as "npassword".
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{oldPassword, newPassword})) {
            return null;
        } else {
            String encryptedOld = PasswordEncryptor.getInstance().genPassword(oldPassword);
            String encryptedNew = PasswordEncryptor.getInstance().genPassword(newPassword);
            String json = RequestJson.create().setInterfaceName("modifyAccountPwd")
                    .putDataUser(getCurrentUser())
                    .putData("cpassword", encryptedOld).putData("npassword", encryptedNew).toString();
            SetModifyAccountPwdRequest request = new SetModifyAccountPwdRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable resetAccountPwd(String phone, String password, String smsCode,
                                            String zone, ISDKCallback callback) {
        // Runs without a current user. phone, smsCode and zone are checked, and a null or empty
        // password is sent as "" rather than passed to genPassword.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{phone, smsCode, zone})) {
            return null;
        } else {
            String encryptedPassword = (!TextUtils.isEmpty(password)) ? PasswordEncryptor.getInstance().genPassword(password) : "";
            String json = RequestJson.create().setInterfaceName("resetAccountPwd")
                    .putData("phone", phone)
                    .putData("password", encryptedPassword).putData("smsCode", smsCode)
                    .putData("zone", zone).toString();
            SetResetAccountPwdRequest request = new SetResetAccountPwdRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryAccountBalance(ICallback<AccountBalanceInfo> callback) {
        // The simplest query shape: check the callback, then send the current user alone to the
        // named interface.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("accountBalance")
                    .putDataUser(getCurrentUser()).toString();
            QueryAccountBalanceRequest request = new QueryAccountBalanceRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryAccountBalanceDetail(int pageIndex, int pageSize,
                                                      ICallback<List<AccountBalanceDetailInfo>> callback) {
        // pageIndex and pageSize are not range-checked and are sent as integers under "page" and
        // "size". For example, pageIndex 2 and pageSize 20 become page=2, size=20.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("accountBalanceDetail")
                    .putDataUser(getCurrentUser())
                    .putData("page", pageIndex).putData("size", pageSize).toString();
            AccountBalanceDetailRequest request = new AccountBalanceDetailRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryAccountInfo(ICallback<AccountInfo> callback) {
        // Same shape as queryAccountBalance, sent to "accountInfo" and delivered as one
        // AccountInfo.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("accountInfo")
                    .putDataUser(getCurrentUser()).toString();
            QueryAccountInfoRequest request = new QueryAccountInfoRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryAccountRechargeDetail(int page, int size,
                                                       ICallback<List<AccountRechargeRecord>> callback) {
        // The paging values are sent unchanged under "page" and "size", the same keys as
        // queryAccountBalanceDetail.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("accountRechargeDetail")
                    .putDataUser(getCurrentUser())
                    .putData("page", page).putData("size", size).toString();
            QueryAccountRechargeDetailRequest request = new QueryAccountRechargeDetailRequest(
                    json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryRechargeStatistics(ICallback<RechargeStatisticsInfo> callback) {
        // Carries only the current user. The result comes back as a single RechargeStatisticsInfo.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("rechargeStatistics")
                    .putDataUser(getCurrentUser()).toString();
            QueryRechargeStatisticsRequest request = new QueryRechargeStatisticsRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryAccountStatus(ICallback<Integer> callback) {
        // The callback is typed ICallback<Integer>, so the status reaches the caller as a number.
        // This method does not interpret it.
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("accountStatus")
                    .putDataUser(getCurrentUser()).toString();
            QueryAccountStatusRequest request = new QueryAccountStatusRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryOrderBonusInfo(String orderId,
                                                ICallback<List<OrderBonusInfo>> callback) {
        // orderId is checked and sent under "outTradeId". The RequestJson is built first and
        // serialized only when the request object is constructed.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{orderId})) {
            return null;
        } else {
            RequestJson json = RequestJson.create().setInterfaceName("orderBonusInfo")
                    .putDataUser(getCurrentUser()).putData("outTradeId", orderId);
            QueryOrderBonusRequest request =
                    new QueryOrderBonusRequest(json.toString(), callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryWithDrawalRecod(int pageIndex, int pageSize,
                                                 ICallback<List<WithDrawalInfoRecord>> callback) {
        if (callback == null) {
            return null;
        } else {
            // This endpoint uses "pageIndex" and "pageSize" instead of the "page"/"size" pair used
            // by the other paged queries. Copying the payload shape from them would send
            // differently named fields.
            String json = RequestJson.create().setInterfaceName("userWithdrawRecorde")
                    .putDataUser(getCurrentUser())
                    .putData("pageIndex", pageIndex).putData("pageSize", pageSize).toString();
            WithdrawalRecordQuery query = new WithdrawalRecordQuery(json, callback);
            query.execute(debug);
            return query;
        }
    }

    @Override
    public final Cancelable queryBonus(int type, int page, int size, ICallback<BonusDetailInfo> callback) {
        // type, page and size are all sent as integers without checks. The result is one
        // BonusDetailInfo rather than a list.
        if (callback == null) {
            return null;
        } else {
            RequestJson json = RequestJson.create().setInterfaceName("bonusInfo")
                    .putDataUser(getCurrentUser())
                    .putData("page", page).putData("type", type).putData("size", size);
            BonusDetailRequest request = new BonusDetailRequest(json.toString(), callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable exchangeBusinessBonus(String orderId, ICallback<Boolean> callback) {
        // The value passed as orderId is checked for emptiness and then sent under the key
        // "exchangeCode".
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{orderId})) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("exchangeBusinessBonus")
                    .putDataUser(getCurrentUser())
                    .putData("exchangeCode", orderId).toString();
            ExchangeBonusRequest request = new ExchangeBonusRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryWithDrawBalance(ICallback<WithDrawalInfo> callback) {
        if (callback == null) {
            return null;
        } else {
            // "baseInfo" with only the current user is also the exact payload of
            // queryDistanceStation and checkThirdStatus. The three differ only in the request
            // class that takes the callback and in its result type.
            String json = RequestJson.create().setInterfaceName("baseInfo")
                    .putDataUser(getCurrentUser()).toString();
            QueryAccountWithdrawalRequest request =
                    new QueryAccountWithdrawalRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable queryStoreStation(ICallback<List<StoreStationInfo>> callback) {
        if (callback == null) {
            return null;
        } else {
            // Only the current user is sent. The result is delivered as a list of
            // StoreStationInfo.
            String json = RequestJson.create().setInterfaceName("storeStationList").
                    putDataUser(getCurrentUser()).toString();
            StoreStationQuery query = new StoreStationQuery(json, callback);
            query.execute(debug);
            return query;
        }
    }


    @Override
    public final Cancelable setStoreStation(String stationId, int type, ISDKCallback callback) {
        // Only stationId is checked; type is forwarded whatever its value.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{stationId})) {
            return null;
        } else {
            // type is converted with String.valueOf before it is put, so it travels as text (type
            // 1 becomes "1"). The other methods put their int fields directly.
            String json = RequestJson.create().setInterfaceName("storeStation").
                    putDataUser(getCurrentUser()).putData("stationId", stationId).putData("type", String.valueOf(type))
                    .toString();
            StoreStationRequest request = new StoreStationRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable setWithdrawBalance(String price, ICallback<WithdrawBalanceInfo> callback) {
        // price is checked for emptiness and then sent as the given string, with no trimming or
        // sign check in this method.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{price})) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("withdrawBalance").
                    putDataUser(getCurrentUser()).putData("price", price).toString();
            WithdrawBalanceRequest balRequest = new WithdrawBalanceRequest(json, callback);
            balRequest.execute(debug);
            return balRequest;
        }
    }


    @Override
    public final Cancelable setOrderService(String amount, String content, String outTradeId, ICallback<OrderServiceInfo> callback) {
        // All three strings are checked before the amount is trimmed; any failure returns null
        // with no request.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{outTradeId, amount, content})) {
            return null;
        }
        // Trimming first lets a value such as " -5" become "-5" and be caught by the sign test.
        // The trimmed text is also what gets sent, so " 10 " goes out as "10".
        amount = amount.trim();
        // negative amounts are rejected before sending
        if (amount.startsWith("-")) {
            // The rejection goes through callback.onError with the generic request-parameter code
            // and message, and null is returned just like the earlier check.
            callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG));
            return null;
        }
        String json = RequestJson.create().setInterfaceName("orderService")
                .putDataUser(getCurrentUser()).putData("outTradeId", outTradeId)
                .putData("amount", amount).putData("content", content).toString();
        SetOrderServiceRequest setorderserviceRequest = new SetOrderServiceRequest(json, callback);
        setorderserviceRequest.execute(debug);
        return setorderserviceRequest;
    }

    @Override
    public final Cancelable queryInvoiceHistory(int page, int pageSize,
                                                ICallback<List<InvoiceRecord>> callback) {
        if (callback == null) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("queryInvoiceHistory").
                    putDataUser(getCurrentUser()).putData("page", page).putData("size", pageSize).toString();
            QueryInvoiceHistoryRequest request = new QueryInvoiceHistoryRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable setOrderInvoice(InvoiceApplyInfo applyInfo, ISDKCallback callback) {
        // Only applyInfo itself is checked. Its fields, including tradeIds, are copied into the
        // payload as they are.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{applyInfo})) {
            return null;
        }
        RequestJson json = RequestJson.create().setInterfaceName("orderInvoice").
                putDataUser(getCurrentUser()).putData("invoiceTitle", applyInfo.invoiceTitle)
                .
                putData("invoiceType", applyInfo.invoiceType).putData("receiveEmail", applyInfo.receiveEmail).putData("receiveName", applyInfo.receiveName)
                .
                putData("receiveTel", applyInfo.receiveTel).putData("tradeIds", applyInfo.tradeIds);
        // taxNumber is added only when invoiceType equals InvoiceType.COMPANY. For any other type
        // the key is absent from the payload, not sent empty.
        if (applyInfo.invoiceType == InvoiceType.COMPANY) {
            json.putData("taxNumber", applyInfo.taxNumber);
        }
        OrderInvoiceRequest request = new OrderInvoiceRequest(json.toString(), callback);
        request.execute(debug);
        return request;
    }

    @Override
    public final Cancelable getUserWxInfo(int type, String wxCode, ICallback<WxUserInfo> callback) {
        // wxCode is checked; type is forwarded as given and also decides whether a user is
        // attached.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{wxCode})) {
            return null;
        } else {
            RequestJson json = RequestJson.create().setInterfaceName("wechatInfo").putData("wxCode", wxCode).putData("type", type);
            // The current user is attached only when type is 0. Any other type sends just wxCode
            // and type.
            if (type == 0) {
                json.putDataUser(getCurrentUser());
            }
            WxUserInfoRequest request = new WxUserInfoRequest(json.toString(),
                    callback);
            request.execute(debug);
            return request;
        }
    }


    @Override
    public final Cancelable checkQQStatus(String qqOpenId, ICallback<CheckQQUserStatusInfo> callback) {
        // Sends only qqOpenId to "qqStatus", with no current user attached.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{qqOpenId})) {
            return null;
        }
        String json = RequestJson.create().setInterfaceName("qqStatus")
                .putData("qqOpenId", qqOpenId).toString();
        QqUserStatusRequest request =
                new QqUserStatusRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public final Cancelable queryDistanceStation(ICallback<List<StationDistanceInfo>> callback) {
        if (callback == null) {
            return null;
        }
        // Same "baseInfo" payload as queryWithDrawBalance. The result is delivered through
        // QueryDistanceStationRequest, typed as a list of StationDistanceInfo.
        RequestJson json = RequestJson.create().setInterfaceName("baseInfo")
                .putDataUser(getCurrentUser());
        QueryDistanceStationRequest request = new QueryDistanceStationRequest(json.toString(),
                callback);
        request.execute(debug);
        return request;
    }

    @Override
    public final Cancelable reserverCharingPile(int gunSn, String pileSn, String operatorId, ISDKCallback callback) {
        // Only pileSn is checked. operatorId is sent as given and gunSn as an integer, together
        // with the current user.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{pileSn})) {
            return null;
        } else {
            String json = RequestJson.create().setInterfaceName("reserveChargingPile")
                    .putDataUser(getCurrentUser()).putData("operatorId", operatorId)
                    .putData("gunSn", gunSn).putData("pileSn", pileSn).toString();
            ReserveChargingPileRequest request = new ReserveChargingPileRequest(json, callback);
            request.execute(debug);
            return request;
        }
    }

    @Override
    public final Cancelable bindThirdUser(String name, String openId, int type, ICallback<Boolean> callback) {
        // name is the only checked value. openId and type are sent unchecked, and the current user
        // is added after them.
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{name})) {
            return null;
        }
        RequestJson json = RequestJson.create().setInterfaceName("thireBundling")
                .putData("name", name).putData("openId", openId).putData("type", type)
                .putDataUser(getCurrentUser());
        ThirdBindingRequest request = new ThirdBindingRequest(json.toString(), callback);
        request.execute(debug);
        return request;
    }


    @Override
    public final Cancelable unBindThirdUser(int type, ICallback<Boolean> callback) {
        // Only the callback is checked. The binding is identified by the integer type plus the
        // current user.
        if (callback == null) {
            return null;
        }
        RequestJson json = RequestJson.create().setInterfaceName("thireUnbundling")
                .putData("type", type)
                .putDataUser(getCurrentUser());
        ThirdPartyUnbindRequest request = new ThirdPartyUnbindRequest(json.toString(),
                callback);
        request.execute(debug);
        return request;
    }

    @Override
    public final Cancelable checkThirdStatus(ICallback<List<ThirdBindStatusInfo>> callback) {
        if (callback == null) {
            return null;
        }
        // Same "baseInfo" payload as queryWithDrawBalance; here the callback receives a list of
        // ThirdBindStatusInfo.
        RequestJson json = RequestJson.create().setInterfaceName("baseInfo")
                .putDataUser(getCurrentUser());
        ThirdBindStatusRequest request =
                new ThirdBindStatusRequest(json.toString(), callback);
        request.execute(debug);
        return request;
    }

    @Override
    public final Cancelable checkApkUpdate(String versionName, ICallback<ApkUpdateInfo> callback) {
        if (CheckParamUtils.isParamEmpty(callback, new Object[]{versionName})) {
            return null;
        }
        // Unlike every other method, values go in through putReq and the JSON is serialized with
        // toStringWithOutData. No interface name or user is set, type is always 1, and version is
        // the caller's versionName.
        RequestJson json = RequestJson.create().putReq("type", 1).putReq("version", versionName);
        ApkUpdateRequest request =
                new ApkUpdateRequest(json.toStringWithOutData(), callback);
        request.execute(debug);
        return request;
    }

    /**
     * Reads the device brand, model and OS release from android.os.Build once, at construction.
     * Assignments run in that order, so if one throws, the fields already read keep their values
     * and the rest stay "unknow".
     */
    static final class DeviceInfo {
        String brand = "unknow";

        String model = "unknow";

        String osVersion = "unknow";

        DeviceInfo() {
            try {
                brand = Build.BRAND;
                model = Build.MODEL;
                osVersion = Build.VERSION.RELEASE;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Created once when the class is initialized, so every UserApiImpl instance shares this single
     * DeviceInfo.
     */
    private static DeviceInfo deviceInfo = new DeviceInfo();
}
