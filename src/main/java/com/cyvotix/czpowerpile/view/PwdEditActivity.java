/*
 * Final step of several phone-number flows: the user sets a password, and the screen passes it to
 * PwdEditPresenter together with the phone and sms extras from the Intent. The third_user_type
 * extra selects the flow: 1 binds a third-party login through qqLogin or wxLogin, 2 registers, 3
 * logs in by phone and 4 resets the password. The presenter's success callbacks open MainActivity,
 * except onPasswordReset, which goes to LoginActivity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.QQLoginUserInfo;
import com.cyvotix.czpowerpile.presenter.PwdEditPresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.PwdEditView;

public class PwdEditActivity extends BaseActivity<PwdEditView, PwdEditPresenter> implements PwdEditView {
    @BindView(R.id.login_et_password)
    EditText mEtPassword ;


    @BindView(R.id.login_iv_password)
    ImageView mIvPassword ;

    @BindView(R.id.login_btn_login)
    TextView mBtnLogin ;


    @Override

    public void initView() {

        setTitleCenterText("设置密码");

        // The button is enabled only while the trimmed text is 6 to 32 characters long: 5 gives
        // disabled, 6 enabled and 33 disabled.
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String password=mEtPassword.getText().toString().trim();
                if(password.length()>=6&&password.length()<=32){
                    mBtnLogin.setEnabled(true);
                }else{
                    mBtnLogin.setEnabled(false);

                }


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }
    /**
     * These fields are filled from the Intent on each click in onLogin, not in initView.
     */
    private String phone ;

    private String smsCode;

    private  String openId ="";

    private  WxUserInfo wxUserInfo;

    private QQLoginUserInfo qqUserInfo;

    /**
     * 第三方方的登录类型
     */
    private  int thirdUserType =0;

    /**
     * 是否是QQ登录
     */
    private boolean isQqLogin=false;
    /** 登录 */
    @OnClick(R.id.login_btn_login)
    public void onLogin() {
        // The untrimmed text is sent, while the length check above trims it, so leading or
        // trailing spaces are passed on.
        String password= mEtPassword.getText().toString();
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");
        smsCode=intent.getStringExtra("sms");
        openId=intent.getStringExtra("openId");
        thirdUserType=intent.getIntExtra("third_user_type",0);
        // Values other than 1 to 4, including the default 0 when the extra is missing, match no
        // case, and the click does nothing.
        switch (thirdUserType){
            //第三方登录绑定
            case 1:{
                // The QQ path reads avatar URL and nickname from the third_user_qq parcelable; the
                // other path reads them, plus unionid, from third_user_wx. Each path needs its
                // parcelable extra to be present.
                isQqLogin=intent.getBooleanExtra("third_user_type_qq",false);
                if(isQqLogin){
                      qqUserInfo= intent.getParcelableExtra("third_user_qq");
                    openId=intent.getStringExtra("openId");
                    mPresenter.qqLogin(qqUserInfo.figureurlQq,qqUserInfo.nickname,password,phone,openId,smsCode);

                }else{
                    wxUserInfo= intent.getParcelableExtra("third_user_wx");

                    mPresenter.wxLogin(wxUserInfo.headImgUrl,wxUserInfo.nickName,wxUserInfo.unionid,phone,smsCode,password);
                }
            }
            break;
            //注册
            case 2:{
                mPresenter.register(phone,smsCode,password);

            }
           break;
            case 3:{
               mPresenter.phoneLogin(phone,smsCode,password);
            }

            break;
            //修改密码
            case 4:{
                mPresenter.resetPwd(phone,smsCode,password);
            }
            break;
        }

    }



    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }


    @Override
    public int getLayoutId() {
     return  R.layout.activity_pwd_edit;
    }



    @Override
    public void initData() {

    }


    @Override
    public void onLeftImageClick(View v) {
        // Finishes explicitly after the base handling.
        super.onLeftImageClick(v);
        finishThis();
    }

    /**
     * The four success callbacks open MainActivity and do not finish this screen.
     */
    @Override
    public void onPhoneLoginSuccess() {
        Intent intent=new Intent(mActivity, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onQqLoginSuccess() {
        Intent intent=new Intent(mActivity, MainActivity.class);
        startActivity(intent);



    }

    @Override
    public void onWxLoginSuccess() {
        Intent intent=new Intent(mActivity, MainActivity.class);
        startActivity(intent);



    }

    @Override
    public void onRegisterSuccess() {
        Intent intent=new Intent(mActivity, MainActivity.class);
        startActivity(intent);



    }

    @Override
    public void onPasswordReset() {
        // After a reset, the user returns to LoginActivity to sign in with the new password, and
        // this screen is finished.
        Intent intent=new Intent(mActivity, LoginActivity.class);
        startActivity(intent);

        finishThis();

    }
}
