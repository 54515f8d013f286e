/*
 * Wraps the user-account calls of GarteVexNetSDK's user manager and reports each result through a
 * PresenterCallback. These calls cover registration, SMS codes, logins by phone, QQ and Wx,
 * password and profile changes, account info, update checks, logout and account closing. Every
 * public method sends exactly one request and adapts the SDK's answer: requests without result
 * data report the string "suc", payloads are passed on or wrapped in app beans, and every error is
 * split into its code and message. Ten of the requests pass the fixed country code "+86" as the
 * argument just before the callback. The nested static callback classes perform the same
 * adaptation and can be handed to SDK calls directly.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.AccountInfo;
import com.gartevex.net.sdk.bean.ApkUpdateInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api2.RequestBase;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Des: 用户相关接口
 */
public final class UserModel extends RequestBase
{
	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	private IBaseView view;

	public UserModel(IBaseView view)
	{
		this.view = view;
	}

	public UserModel()
	{

	}

	/**
	 * 注册
	 * @param mobile 注册账户 手机号码
	 * @param smsCode 验证码
	 * @param pwd 密码
	 * @param callback 回调
	 */
	public void register(final String mobile,final String pwd,final String smsCode, final PresenterCallback<String> callback)
	{
		// The SDK reports success without data, so "suc" is a fixed marker, not a value returned
		// by the server. The parameters reach the SDK in declaration order (mobile, pwd, smsCode),
		// followed by "+86".
		GarteVexNetSDK.getUserManager().userRegister(mobile, pwd, smsCode, "+86", new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 请求注册时的验证码
	 * @param mobile 手机号码
	 * @param callback 回调
	 */
	public void requestSmsCode(String mobile, final PresenterCallback<String> callback)
	{
		GarteVexNetSDK.getUserManager().querySms(mobile,"1", "+86", new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 设置密码(重置)
	 * @param mobile 账户 手机号码
	 * @param pwd 新密码
	 * @param smsCode 短信验证码
	 * @param callback 回调
	 */
	public void resetPassword(String mobile,String smsCode, String pwd,final PresenterCallback<String> callback)
	{
		// Here smsCode comes before pwd, and they reach the SDK in that order, followed by "+86".
		GarteVexNetSDK.getUserManager().resetAccountPwd(mobile, smsCode, pwd, "+86", new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 查询账户信息
	 * @param callback 回调
	 */
	public void getAccountInfo(final PresenterCallback<UserInfoBean> callback)
	{
		GarteVexNetSDK.getUserManager().queryAccountInfo(new ICallback<AccountInfo>()
		{
			@Override
			public void onSuccess(AccountInfo result)
			{
				// A null AccountInfo is reported as success with a null value instead of as an
				// error, so the presenter must check the value before using it.
				if (result != null)
				{
					// The SDK's AccountInfo is wrapped in the app's UserInfoBean, so presenters
					// only deal with the app bean.
					final UserInfoBean entity = new UserInfoBean(result);
					callback.onSuccess(entity);
				}
				else
				{
					callback.onSuccess(null);
				}
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * APP版本更新检查
	 * @param appVersion 当前app版本
	 * @param callback 回调
	 */
	public void checkAppUpdate(String appVersion, final PresenterCallback<AppUpdateInfo> callback)
	{
		GarteVexNetSDK.getUserManager().checkApkUpdate(appVersion, new ICallback<ApkUpdateInfo>()
		{
			@Override
			public void onSuccess(ApkUpdateInfo result)
			{
				final AppUpdateInfo info;
				// As with account info, a null ApkUpdateInfo yields onSuccess(null), not onError;
				// any other result is wrapped in the app's AppUpdateInfo.
				if(result != null)
				{
					info = new AppUpdateInfo(result);
				}
				else
				{
					info = null;
				}
				callback.onSuccess(info);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}
	/**
	 * 退出登录
	 * @param callback 回调
	 */
	public void logout(final PresenterCallback<Object> callback)
	{
		// Logout returns no data; the callback is typed Object but receives the string "suc" on
		// success.
		GarteVexNetSDK.getUserManager().userLogout(new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 注销APP账号
	 * @param smsCode 短信验证码
	 * @param callback 回调
	 */
	public void closeAccount(String smsCode, final PresenterCallback<Boolean> callback)
	{
		GarteVexNetSDK.getUserManager().closeAccount(smsCode, new ICallback<Boolean>()
		{
			@Override
			public void onSuccess(Boolean result)
			{
				// The SDK's Boolean is forwarded unchanged, so a false result still arrives
				// through onSuccess and the caller has to test it.
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 手机号码登录
	 * @param phone   手机号码
	 * @param smsCode 验证码(登录验证码)
	 * @param pwd     密码
	 * @param callback 回调，onSuccess 返回一个PhoneUserInfo，onError返回code和描述
	 */
	public void loginByPhone(final String phone, final String smsCode, final String pwd, final PresenterCallback<PhoneUserInfo> callback)
	{
		// Phone, code and password go to the SDK in that order, followed by "+86". The
		// PhoneUserInfo result is forwarded without a null check.
		GarteVexNetSDK.getUserManager().phoneLogin(phone, smsCode, pwd, "+86", new ICallback<PhoneUserInfo>()
		{
			@Override
			public void onSuccess(PhoneUserInfo result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * QQ登录
	 * @param openId QQ登录openID
	 * @param accessToken QQ登录accessToken
	 * @param nickName QQ登录nickName 昵称
	 * @param headUrl QQ头像地址
	 * @param sex QQ性别（字符串）
	 * @param pwd 用户密码
	 * @param callback 回调，onSuccess 返回一个QQUserInfo，onError返回code和描述
	 */
	public void loginByQq(String openId, String accessToken, String nickName, String headUrl,String sex, String pwd, final PresenterCallback<QQUserInfo> callback)
	{
		// The parameters go to the SDK's qqLogin in declaration order, followed by "+86". The
		// QQUserInfo result is forwarded unchanged.
		GarteVexNetSDK.getUserManager().qqLogin(openId, accessToken, nickName, headUrl, sex, pwd, "+86", new ICallback<QQUserInfo>()
		{
			@Override
			public void onSuccess(QQUserInfo result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 微信登录
	 * @param openId 微信登录openID
	 * @param accessToken 微信登录accessToken
	 * @param nickName 微信登录nickName 昵称
	 * @param headUrl 微信头像地址
	 * @param sex 微信性别（字符串）
	 * @param pwd 用户密码
	 * @param callback 回调，onSuccess 返回一个WxUserInfo，onError返回code和描述
	 */
	public void loginByWx(String openId, String accessToken, String nickName, String headUrl,String sex, String pwd, final PresenterCallback<WxUserInfo> callback)
	{
		// Same shape as loginByQq, but the SDK's wxLogin returns a WxUserInfo, which is passed on
		// unchanged.
		GarteVexNetSDK.getUserManager().wxLogin(openId, accessToken, nickName, headUrl, sex, pwd, "+86", new ICallback<WxUserInfo>()
		{
			@Override
			public void onSuccess(WxUserInfo result)
			{
				// 微信登录成功
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				//微信登录失败
				callback.onError(errorMessage.getCode(),errorMessage.getMessage());
			}
		});
	}

	/**
	 * 绑定第三方账户
	 * @param openId 第三方账户openId
	 * @param accessToken 第三方账户accessToken
	 * @param openType 第三方账户类型
	 * @param callback 回调：onSuccess 返回结果，onError()返回错误码和提示描述
	 */
	public void bindThirdParty(String openId, String accessToken, int openType, final PresenterCallback<Boolean> callback)
	{
		// openType is passed to the SDK as given, and the Boolean result is forwarded unchanged
		// through onSuccess, including a false result.
		GarteVexNetSDK.getUserManager().bindThirdUser(openId, accessToken, openType, new ICallback<Boolean>()
		{
			@Override
			public void onSuccess(Boolean result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 请求重置密码时的验证码
	 * @param mobile 手机号码
	 * @param callback 回调
	 */
	public void requestResetPwdSms(String mobile, final PresenterCallback<String> callback)
	{
		// Sends "2" as the SMS request type, whereas requestSmsCode and getSms both send "1".
		GarteVexNetSDK.getUserManager().querySms(mobile, "2", "+86", new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 第三方账户绑定手机时的验证码
	 * @param mobile 手机号码
	 * @param callback 回调
	 */
	public void getSms(String mobile, final PresenterCallback<String> callback)
	{
		// Issues the same querySms request as requestSmsCode, with type "1" and "+86".
		GarteVexNetSDK.getUserManager().querySms(mobile, "1", "+86", new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 查询用户信息
	 * @param callback 回调
	 */
	public void getUserInfo(final PresenterCallback<UserInfoBean> callback)
	{
		GarteVexNetSDK.getUserManager().queryAccountInfo(new ICallback<AccountInfo>()
		{
			@Override
			public void onSuccess(AccountInfo result)
			{
				// A null AccountInfo maps to onSuccess(null); any other result is wrapped in a new
				// UserInfoBean.
				callback.onSuccess(result != null ? new UserInfoBean(result) : null);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 用微信授权码查询微信用户信息
	 * @param type 1 登录，0 绑定
	 * @param code 微信授权返回的code
	 * @param callback 回调，onSuccess 返回一个WxUserInfo（已注册的用户带有userId和userToken）
	 */
	public void getUserWxInfo(int type, String code, final PresenterCallback<WxUserInfo> callback)
	{
		// type and code go to the SDK unchanged, and the WxUserInfo result is forwarded without a
		// null check.
		GarteVexNetSDK.getUserManager().getUserWxInfo(type, code, new ICallback<WxUserInfo>()
		{
			@Override
			public void onSuccess(WxUserInfo result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 修改密码
	 * @param oldPwd 原密码
	 * @param newPwd 新密码
	 * @param callback 回调
	 */
	public void modifyAccountPassword(String oldPwd, String newPwd, final PresenterCallback<String> callback)
	{
		// Unlike the phone-based requests, this call takes no country code, only the old and new
		// passwords.
		GarteVexNetSDK.getUserManager().modifyAccountPwd(oldPwd, newPwd, new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * QQ账户绑定手机登录
	 * @param headUrl QQ头像地址
	 * @param nickName QQ昵称
	 * @param pwd 密码，可为空
	 * @param phone 手机号码
	 * @param openId QQ openId
	 * @param smsCode 验证码
	 * @param callback 回调
	 */
	public void qqLogin(String headUrl, String nickName, String pwd, String phone, String openId, String smsCode, final PresenterCallback<QQUserInfo> callback)
	{
		// The arguments reach the SDK's qqLogin in declaration order, followed by "+86". Nothing
		// is checked here, so an empty pwd is sent as given.
		GarteVexNetSDK.getUserManager().qqLogin(headUrl, nickName, pwd, phone, openId, smsCode, "+86", new ICallback<QQUserInfo>()
		{
			@Override
			public void onSuccess(QQUserInfo result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 微信账户绑定手机登录
	 * @param headUrl 微信头像地址
	 * @param nickName 微信昵称
	 * @param unionId 微信unionId
	 * @param pwd 密码，可为空
	 * @param phone 手机号码
	 * @param smsCode 验证码
	 * @param callback 回调
	 */
	public void wxLogin(String headUrl, String nickName, String unionId, String pwd, String phone, String smsCode, final PresenterCallback<WxUserInfo> callback)
	{
		// The arguments reach the SDK's wxLogin in declaration order, followed by "+86". None of
		// them are checked before sending.
		GarteVexNetSDK.getUserManager().wxLogin(headUrl, nickName, unionId, pwd, phone, smsCode, "+86", new ICallback<WxUserInfo>()
		{
			@Override
			public void onSuccess(WxUserInfo result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 修改昵称
	 * @param nickname 昵称
	 * @param callback 回调
	 */
	public void requestModifyNickname(String nickname, final PresenterCallback<String> callback)
	{
		// The nickname is sent unchanged; this method does no trimming or validation before the
		// request.
		GarteVexNetSDK.getUserManager().modifyAccountName(nickname, new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 修改手机号码
	 * @param phone 新手机号码
	 * @param callback 回调
	 */
	public void requestModifyPhone(String phone, final PresenterCallback<String> callback)
	{
		// Sends only the new number, with no SMS code and no "+86" argument.
		GarteVexNetSDK.getUserManager().modifyAccountPhone(phone, new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 查询账户状态（注销申请）
	 * @param callback 回调
	 */
	public void requestQueryAccountStatus(final PresenterCallback<Integer> callback)
	{
		// The Integer status is forwarded unchanged; this method does not map its values.
		GarteVexNetSDK.getUserManager().queryAccountStatus(new ICallback<Integer>()
		{
			@Override
			public void onSuccess(Integer result)
			{
				callback.onSuccess(result);
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 上传头像
	 * @param file 头像图片文件
	 * @param callback 回调
	 */
	public void uploadAvatar(File file, final PresenterCallback<String> callback)
	{
		// file.getAbsolutePath() is evaluated before the request is made, so a null file throws a
		// NullPointerException here and neither callback method runs.
		GarteVexNetSDK.getUserManager().modifyAccountHead(file.getAbsolutePath(), new ISDKCallback()
		{
			@Override
			public void onSuccess()
			{
				callback.onSuccess("suc");
			}

			@Override
			public void onError(ErrorMessage errorMessage)
			{
				callback.onError(errorMessage.getCode(), errorMessage.getMessage());
			}
		});
	}

	/**
	 * 查询第三方账户绑定状态
	 */
	public static final class ThirdBindStatusCallback implements ICallback<List<ThirdBindStatusInfo>>
	{
		final UserModel presenter;
		final PresenterCallback callback;

		public ThirdBindStatusCallback(UserModel presenter, PresenterCallback callback)
		{
			this.presenter = presenter;
			this.callback = callback;
		}

		@Override
		public void onSuccess(List<ThirdBindStatusInfo> result)
		{
			// A null list is replaced by an empty ArrayList, so the presenter always receives a
			// list it can iterate without a null check.
			if (result == null)
			{
				result = new ArrayList<>();
			}
			callback.onSuccess(result);
		}

		@Override
		public void onError(ErrorMessage errorMessage)
		{
			callback.onError(errorMessage.getCode(), errorMessage.getMessage());
		}
	}

	/**
	 * 解绑第三方账户
	 */
	public static final class UnBindThirdUserCallback implements ICallback<Boolean>
	{
		final UserModel presenter;
		final PresenterCallback callback;

		public UnBindThirdUserCallback(UserModel presenter, PresenterCallback callback)
		{
			this.presenter = presenter;
			this.callback = callback;
		}

		@Override
		public void onSuccess(Boolean result)
		{
			// The Boolean is forwarded unchanged, so a false result still arrives through
			// onSuccess.
			callback.onSuccess(result);
		}

		@Override
		public void onError(ErrorMessage errorMessage)
		{
			callback.onError(errorMessage.getCode(), errorMessage.getMessage());
		}
	}

	/**
	 * 注销账户时的验证码
	 */
	public static final class DestroySmsCodeCallback implements ISDKCallback
	{
		final UserModel presenter;
		final PresenterCallback callback;

		public DestroySmsCodeCallback(UserModel presenter, PresenterCallback callback)
		{
			this.presenter = presenter;
			this.callback = callback;
		}

		@Override
		public void onSuccess()
		{
			// The SMS request returns no data, so success is reported as "suc", like the other
			// code requests.
			callback.onSuccess("suc");
		}

		@Override
		public void onError(ErrorMessage errorMessage)
		{
			callback.onError(errorMessage.getCode(), errorMessage.getMessage());
		}
	}
}
