/*
 * Holds status codes with paired message strings. 100 means success, and failures are negative,
 * grouped by magnitude into user checks (-1xx), registration (-2xx), transport and server (-1000s)
 * and local processing (-10000s). The final two codes, 9999 and 480, are positive and have no
 * message constant.
 */
package com.gartevex.net.sdk.common;

public class CommonError {
	
	/**
	 * 请求成功，处理成功
	 */
	public static final int PROCESS_SUCCESS = 100;
	public static final String PROCESS_SUCCESS_MSG = "success";
	
	/**
	 * 用户id不能为空
	 */
	public static final int USER_ID_INVALID_FAIL_CODE = -101; 
	public static final String USER_ID_INVALID_FAIL_CODE_MSG = "用户id不能为空";
	
	/**
	 * 用户令牌过期
	 */
	public static final int USER_TOKEN_INVALID_FAIL_CODE = -105; 
	/**
	 * The message texts mix English and Chinese, so display code cannot assume one language.
	 */
	public static final String USER_TOKEN_INVALID_FAIL_MSG = "user token validate fail!";
	/**
	 * 用户身份验证不正确
	 */
	public static final int USER_INVALID_FAIL_CODE = -109;
	public static final String USER_INVALID_FAIL_CODE_MSG = "用户身份验证不正确";

	/**
	 * 未注册
	 */
	public static final int ERROR_CODE_UNREGISTER = -201;
	public static final String ERROR_MSG_UNREGISTER = "手机号未注册";
	
	/**
	 * 应答失败
	 */
	public static final int RESPONSE_FAIL_CODE = -1000;
	public static final String RESPONSE_FAIL_MSG = "response fail!";
	
	/**
	 * 网络连接失败
	 */
	public static final int NETWORK_FAIL_CODE = -1001;
	public static final String NETWORK_FAIL_MSG = "网络连接失败";
	
	/**
	 * 其他错误
	 */
	public static final int INNER_ERROR_CODE = -1002;
	public static final String INNER_ERROR_MSG = "其他错误";
	/**
	 * 服务器错误
	 */
	public static final int SERVER_ERROR_CODE = -1003;
	public static final String SERVER_ERROR_MSG = "server error";
	/**
	 * 请求参数错误
	 */
	public static final int REQUEST_PARAMETER_ERROR_CODE = -1004;
	public static final String REQUEST_PARAMETER_ERROR_MSG = "request parameter error";
	/**
	 * 数据解析失败
	 */
	public static final int DATA_RESOLVE_ERROR = -10000;
	/**
	 * The -10000 block groups parse, send-timeout and upload failures, apart from the -1000s
	 * block.
	 */
	public static final String DATA_RESOLVE_ERROR_MSG = "数据解析失败";
	
	/**
	 * 消息发送超时
	 */
	public static final int SEND_QLMESSAGE_TIMEOUT = -10001;
	public static final String SEND_QLMESSAGE_TIMEOUT_MSG = "timeout";

	/**
	 * 文件上传失败
	 */
	public static final int FILE_UPLOAD_ERROR = -10002;
	public static final String FILE_UPLOAD_ERROR_MSG = "文件上传失败";
	
	/**
	 * APP LOGIC EXCEPTION
	 */
	public static final int APP_EXCEPTION_CODE = 9999;
	
	/**
	 * MQTT EXCEPTION
	 */
	public static final int MQTT_EXCEPERION_CODE = 480;
}
