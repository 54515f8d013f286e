/*
 * Drives one SMS-verification screen that serves four flows chosen by the third_user_type extra:
 * binding a QQ or WeChat account, registering, phone login and password reset. initView reads the
 * extras once, sets the title, the submit label and the privacy row, and adds watchers that enable
 * the get-code and submit buttons. Tapping get-code validates the phone number and asks the
 * presenter to send a code, and onSmsCodeSent then starts a 60-second countdown. onGoNext sends
 * the phone and code to the presenter call for the current flow. The LoginView callbacks either
 * pass phone, code and flow type on to PwdEditActivity or clear the task and open MainActivity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.QQLoginUserInfo;
import com.cyvotix.czpowerpile.presenter.CheckSMSPresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.InputButtonWatcher;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.LoginView;

public class CheckSMSActivity
	extends BaseActivity<LoginView, CheckSMSPresenter>
	implements LoginView{
	@BindView(R.id.register_btn_get_sms_code)
	TextView mBtnGetSmsCode;
	@BindView(R.id.register_et_username)
	EditText mEtUsername;
	@BindView(R.id.register_et_code)
	EditText mEtCode;
	@BindView(R.id.register_et_password)
	EditText mEtPassword;
	@BindView(R.id.register_btn_register)
	TextView mBtnRegister;
	@BindView(R.id.register_iv_password)
	ImageView mIvPassword;
	@BindView(R.id.register_tv_privacy_check)
	CheckboxImageView mIvPrivacy;
	@BindView(R.id.user_privacy)
	LinearLayout mLlUserPrivacy;
	/**
	 * Flipped only by taps on the privacy checkbox; getSmsCode refuses to send a code in the
	 * register flow (type 2) until it is true.
	 */
	private boolean privacyChecked;
	/**
	 * Created in initView and cancelled in onDestroy, so onDestroy relies on initView having run
	 * first.
	 */
	private SmsCountDownTimer smsTimer;
	/**
	 * True from onSmsCodeSent until the timer's onFinish; while it is set, typing in the phone
	 * field does not re-enable the get-code button.
	 */
	private boolean smsCountingDown;
	/**
	 * Ties the phone and code fields to the submit button.
	 */
	private InputButtonWatcher inputHelper;
	//0 不是第三方登录。1 QQ或者微信登录 2 注册 3 手机号登录 4 忘记密码
	private int thirdUserType = 0;
	/**
	 * Filled only when thirdUserQq is true; wxUserInfo is filled otherwise, so one of the two
	 * profiles always stays null.
	 */
	private QQLoginUserInfo qqUserInfo;
	private boolean thirdUserQq = false;
	private WxUserInfo wxUserInfo;
	/**
	 * Replaced in initView by the "openId" extra, which getStringExtra returns as null when the
	 * extra is absent.
	 */
	private String openId = "";
	
	@Override
	public void initPresenter(){}
	
	@Override
	public void initView(){
		Intent intent = getIntent();
		thirdUserType = intent.getIntExtra("third_user_type", 0);
		thirdUserQq = intent.getBooleanExtra("third_user_type_qq", false);
		// The QQ flag chooses which profile extra is read; onGoNext later dereferences the
		// matching one in the bind flow.
		if (thirdUserQq) {
			qqUserInfo = intent.getParcelableExtra("third_user_qq");
		} else {
			wxUserInfo = intent.getParcelableExtra("third_user_wx");
		}
		openId = intent.getStringExtra("openId");
		String titleCenterText = "";
		// Types other than 1 to 4, including the default 0, leave the title empty and keep the
		// layout's own privacy visibility and button text.
		if (thirdUserType == 1) {
			titleCenterText = "绑定星桥充电账号";
			mLlUserPrivacy.setVisibility(View.GONE);
			mBtnRegister.setText("确定");
		} else if (thirdUserType == 2) {
			titleCenterText = "注册";
			mLlUserPrivacy.setVisibility(View.VISIBLE);
			mBtnRegister.setText("注册");
		} else if (thirdUserType == 3) {
			titleCenterText = "手机号登录";
			mLlUserPrivacy.setVisibility(View.GONE);
			mBtnRegister.setText("登录");
		} else if (thirdUserType == 4) {
			titleCenterText = "忘记密码";
			mLlUserPrivacy.setVisibility(View.GONE);
			mBtnRegister.setText("确定");
		}
		setTitleCenterText(titleCenterText);
		smsTimer = new SmsCountDownTimer();
		inputHelper = new InputButtonWatcher(new EditText[]{mEtUsername, mEtCode}, mBtnRegister);
		mEtUsername.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// During the countdown the button stays disabled whatever is typed; onFinish
				// applies this same non-empty check again.
				if (smsCountingDown) {
					return;
				}
				String userName = mEtUsername.getText().toString().trim();
				// Only non-emptiness is checked here; the phone format is validated later in
				// getSmsCode.
				if (userName.length() > 0) {
					mBtnGetSmsCode.setEnabled(true);
				} else {
					mBtnGetSmsCode.setEnabled(false);
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		});
		// Runs each time the get-code button's text changes, for example on every countdown tick
		// and at the finish. It enables submit only when both the trimmed phone and the trimmed
		// code are non-empty.
		mBtnGetSmsCode.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				String username = mEtUsername.getText().toString().trim();
				String code = mEtCode.getText().toString().trim();
				if (username.length() > 0 && code.length() > 0) {
					mBtnRegister.setEnabled(true);
				} else {
					mBtnRegister.setEnabled(false);
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		});
	}
	
	@Override
	public void onLeftImageClick(View view){
		finishThis();
	}
	
	@OnClick(R.id.register_btn_get_sms_code)
	void getSmsCode(){
		// The agreement is enforced only in the register flow, the only flow that shows the
		// privacy row.
		if (!privacyChecked && thirdUserType == 2) {
			showErrorToast("请阅读并勾选用户隐私协议");
			return;
		}
		String username = EditTextUtils.getText(mEtUsername);
		if (TextUtils.isEmpty(username)) {
			showErrorToast("手机号不能为空");
			return;
		}
		if (!InputValidator.isValidPhone(username)) {
			showErrorToast("手机号格式不正确");
			return;
		}
		// Password reset (type 4) requests SMS type "2"; every other flow uses "1".
		String smsType = "1";
		if (thirdUserType == 4) {
			smsType = "2";
		}
		mPresenter.getSmsCode(username, smsType);
	}
	
	
	
	@Override
	public void gotoNext(){}
	
	/**
	 * One handler serves both the checkbox and the agreement link, told apart by view id.
	 */
	@OnClick({R.id.login_tv_privacy, R.id.register_tv_privacy_check})
	void onPrivacyClick(View view){
		switch (view.getId()) {
			case R.id.register_tv_privacy_check:
				// The icon is switched from the old value, then the flag flips, so the icon and
				// privacyChecked end up matching.
				if (privacyChecked) {
					mIvPrivacy.changeStatustoNormal();
				} else {
					mIvPrivacy.changeStatusToChecked();
				}
				privacyChecked = !privacyChecked;
				break;
			case R.id.login_tv_privacy:
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				intent.putExtra("title","隐私协议");
				intent.putExtra("url", "http://charge.example/#/desc/deal");
				startActivity(intent);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onDestroy(){
		// Cancelling stops pending ticks from updating views after the activity is destroyed.
		smsTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onSmsCodeSent(){
		// The button is disabled before the timer starts, and the phone watcher skips re-enabling
		// it while smsCountingDown is true.
		mBtnGetSmsCode.setEnabled(false);
		mBtnGetSmsCode.setTextColor(Color.WHITE);
		smsCountingDown = true;
		smsTimer.start();
	}
	
	@Override
	public void onPhoneLoginSuccess(){
		// While the SDK still needs login, the user goes on to PwdEditActivity with the phone, the
		// code and the flow type. Otherwise the existing task is cleared and MainActivity opens as
		// its new root.
		if (GarteVexNetSDK.isNeedLogin()) {
			Intent intent = new Intent(mActivity, PwdEditActivity.class);
			// The local named sms holds the phone number and code holds the SMS code; the same
			// pattern is used in the later callbacks.
			String sms = mEtUsername.getText().toString().trim();
			String code = mEtCode.getText().toString().trim();
			intent.putExtra("phone", sms);
			intent.putExtra("sms", code);
			intent.putExtra("third_user_type", thirdUserType);
			startActivity(intent);
		} else {
			Intent intent = new Intent(mActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finishThis();
		}
	}
	
	@Override
	public void showLoginFailed(int code, String msg){
		// PresenterHelper turns the error code and the server message into the text that is shown.
		String errorMsg = PresenterHelper.handleErrCode(code, msg);
		showErrorToast(errorMsg);
	}
	
	
	class SmsCountDownTimer extends CountDownTimer {
		
		public SmsCountDownTimer() {
			// Runs 60,000 ms in total with 1,000 ms ticks. onTick shows millisUntilFinished/1000,
			// so integer division turns, for example, 59,400 ms into 59.
			super(60 * 1000, 1000);
		}
		
		/**
		 * 倒计时过程中调用
		 *
		 * @param millisUntilFinished 单位为毫秒
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			mBtnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray_enable_3));
			mBtnGetSmsCode.setText(millisUntilFinished/1000 + "秒后再次获取");
		}
		
		/**
		 * 倒计时完成时被调用
		 */
		@Override
		public void onFinish() {
			// Clearing the flag first lets the phone watcher control the button again.
			smsCountingDown = false;
			mBtnGetSmsCode.setText("获取验证码");
			mBtnGetSmsCode.setBackground(getResources().getDrawable(R.drawable.btn_press_main_half_alpha));
			String username = mEtUsername.getText().toString().trim();
			if (username.length() > 0) {
				mBtnGetSmsCode.setEnabled(true);
			} else {
				mBtnGetSmsCode.setEnabled(false);
			}
		}
	}
	
	@OnClick(R.id.register_btn_register)
	void onGoNext(){
		String mobile = EditTextUtils.getText(mEtUsername);
		String sms = EditTextUtils.getText(mEtCode);
		
		// In the bind flow, QQ passes an empty string in the third position plus openId, and
		// WeChat passes unionid instead. The other flows send only phone and code, and type 0
		// sends nothing.
		if (thirdUserType == 1) {
			if (thirdUserQq) {
				mPresenter.qqLogin(qqUserInfo.figureurl, qqUserInfo.nickname, "", mobile, openId, sms);
			} else {
				mPresenter.wxLogin(wxUserInfo.headImgUrl, wxUserInfo.nickName, wxUserInfo.unionid, mobile, sms);
			}
		} else if (thirdUserType == 2) {
			mPresenter.register(mobile, sms);
		} else if (thirdUserType == 3){
			mPresenter.phoneLogin(mobile, sms);
		} else if (thirdUserType == 4){
			mPresenter.resetPwd(mobile, sms);
		}
	}
	
	@Override
	public int getLayoutId(){
		return R.layout.activity_check_sms;
	}
	
	@Override
	public void onLeftTextClick(View view){
		finishThis();
	}
	
	@Override
	public void initData(){}
	
	@Override
	public void showQqLogin(QQUserInfo qqUserInfo){
		// With a null result or an empty userToken, the user goes to PwdEditActivity with
		// everything needed to resume binding, including the QQ profile from the intent and
		// openId. With a token, MainActivity opens only when the SDK no longer needs login;
		// otherwise nothing happens.
		if (qqUserInfo == null || TextUtils.isEmpty(qqUserInfo.userToken)) {
			Intent intent = new Intent(mActivity, PwdEditActivity.class);
			String sms = mEtUsername.getText().toString().trim();
			String code = mEtCode.getText().toString().trim();
			intent.putExtra("phone", sms);
			intent.putExtra("sms", code);
			intent.putExtra("third_user_type", thirdUserType);
			// The cast selects the Parcelable overload of putExtra for the stored QQ profile.
			intent.putExtra("third_user_qq", (Parcelable) this.qqUserInfo);
			intent.putExtra("third_user_type_qq", thirdUserQq);
			intent.putExtra("openId", openId);
			startActivity(intent);
		} else {
			if (!GarteVexNetSDK.isNeedLogin()) {
				Intent intent = new Intent(mActivity, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finishThis();
			}
		}
	}
	
	@Override
	public void showWxLogin(WxUserInfo wxUserInfo){
		// Uses the same branching as showQqLogin, but forwards the stored WeChat profile and does
		// not forward openId.
		if (wxUserInfo == null || TextUtils.isEmpty(wxUserInfo.userToken)) {
			Intent intent = new Intent(mActivity, PwdEditActivity.class);
			String sms = mEtUsername.getText().toString().trim();
			String code = mEtCode.getText().toString().trim();
			intent.putExtra("phone", sms);
			intent.putExtra("sms", code);
			intent.putExtra("third_user_type", thirdUserType);
			intent.putExtra("third_user_type_qq", thirdUserQq);
			intent.putExtra("third_user_wx", (Parcelable) this.wxUserInfo);
			startActivity(intent);
		} else {
			if (!GarteVexNetSDK.isNeedLogin()) {
				Intent intent = new Intent(mActivity, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finishThis();
			}
		}
	}
	
	@Override
	public void onRegisterSuccess(){
		// Registration and password reset both forward the same three extras to PwdEditActivity
		// and leave this screen open beneath it.
		Intent intent = new Intent(mActivity, PwdEditActivity.class);
		String sms = mEtUsername.getText().toString().trim();
		String code = mEtCode.getText().toString().trim();
		intent.putExtra("phone", sms);
		intent.putExtra("sms", code);
		intent.putExtra("third_user_type", thirdUserType);
		startActivity(intent);
	}
	
	@Override
	public void onPasswordReset(){
		Intent intent = new Intent(mActivity, PwdEditActivity.class);
		String sms = mEtUsername.getText().toString().trim();
		String code = mEtCode.getText().toString().trim();
		intent.putExtra("phone", sms);
		intent.putExtra("sms", code);
		intent.putExtra("third_user_type", thirdUserType);
		startActivity(intent);
	}
}
