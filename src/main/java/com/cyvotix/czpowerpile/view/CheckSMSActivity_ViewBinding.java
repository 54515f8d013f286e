/*
 * Connects CheckSMSActivity's annotated fields and click handlers to views of the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it to its field
 * type. For the four clickable views it keeps the view and installs a debouncing listener that
 * forwards to the activity's method. A second unbind call throws, because the first one nulls the
 * stored target.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CheckSMSActivity_ViewBinding
	extends BaseActivity_ViewBinding{
	private CheckSMSActivity target;
	private View getSmsCodeView;
	private View goNextView;
	private View privacyCheckView;
	private View loginPrivacyView;

	@UiThread
	public CheckSMSActivity_ViewBinding(CheckSMSActivity target, View source){
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView fails when the layout lacks the id, and the description string names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.register_btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'getSmsCode'");
		target.mBtnGetSmsCode = Utils.castView(view, R.id.register_btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
		getSmsCodeView = view;
		// The debouncing listener drops clicks that arrive before the previous click's reset is
		// posted, so a quick double tap calls getSmsCode once.
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.getSmsCode();
			}
		});
		target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.register_et_username, "field 'mEtUsername'", EditText.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'mEtCode'", EditText.class);
		target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'mEtPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'mBtnRegister' and method 'onGoNext'");
		target.mBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'mBtnRegister'", TextView.class);
		goNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onGoNext();
			}
		});
		target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.register_iv_password, "field 'mIvPassword'", ImageView.class);
		// The privacy checkbox is both a bound field and a click target.
		view = Utils.findRequiredView(source, R.id.register_tv_privacy_check, "field 'mIvPrivacy' and method 'onPrivacyClick'");
		target.mIvPrivacy = Utils.castView(view, R.id.register_tv_privacy_check, "field 'mIvPrivacy'", CheckboxImageView.class);
		privacyCheckView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onPrivacyClick(p0);
			}
		});
		target.mLlUserPrivacy = Utils.findRequiredViewAsType(source, R.id.user_privacy, "field 'mLlUserPrivacy'", LinearLayout.class);
		// The agreement link has a handler but no field; it shares onPrivacyClick with the
		// checkbox, which tells them apart by the view passed in.
		view = Utils.findRequiredView(source, R.id.login_tv_privacy, "method 'onPrivacyClick'");
		loginPrivacyView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onPrivacyClick(p0);
			}
		});
	}

	@Override
	public void unbind(){
		// Nulling the stored target first makes a repeated unbind throw instead of touching views
		// that are already cleared.
		CheckSMSActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBtnGetSmsCode = null;
		target.mEtUsername = null;
		target.mEtCode = null;
		target.mEtPassword = null;
		target.mBtnRegister = null;
		target.mIvPassword = null;
		target.mIvPrivacy = null;
		target.mLlUserPrivacy = null;

		// Removing the listeners drops the references the anonymous classes hold to the activity.
		getSmsCodeView.setOnClickListener(null);
		getSmsCodeView = null;
		goNextView.setOnClickListener(null);
		goNextView = null;
		privacyCheckView.setOnClickListener(null);
		privacyCheckView = null;
		loginPrivacyView.setOnClickListener(null);
		loginPrivacyView = null;

		// The base class is unbound last, after this class has cleared its own fields.
		super.unbind();
	}
}
