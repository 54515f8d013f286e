package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.AccountInfo;
import com.gartevex.net.sdk.bean.ApkUpdateInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api2.RequestBase;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * Des: 用户相关接口
 */
public final class UserPresenter extends RequestBase
{
	private IBaseView view;

	public UserPresenter(IBaseView view)
	{
		this.view = view;
	}

	public UserPresenter()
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
				if (result != null)
				{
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
	 * @param pwd 用户密码
	 * @param callback 回调
	 */
	public void closeAccount2(String pwd, final PresenterCallback<Boolean> callback)
	{
		GarteVexNetSDK.getUserManager().closeAccount(pwd, new ICallback<Boolean>()
		{
			@Override
			public void onSuccess(Boolean result)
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
	 * 手机号码登录
	 * @param phone   手机号码
	 * @param smsCode 验证码(登录验证码)
	 * @param pwd     密码
	 * @param callback 回调，onSuccess 返回一个PhoneUserInfo，onError返回code和描述
	 */
	public void loginByPhone(final String phone, final String smsCode, final String pwd, final PresenterCallback<PhoneUserInfo> callback)
	{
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
}
