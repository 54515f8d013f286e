/*
 * Shows the status of an account-deletion request and lets the user withdraw it. initView reads
 * the "logout_status" extra to pick the title and info text. The bound button asks the presenter
 * to cancel. handleMessage closes the screen with a success toast once a message with what == 1
 * arrives, and the back arrow in the title bar also finishes the activity.
 */
package com.cyvotix.czpowerpile.view;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.CancelLogoutPersenter;
import com.cyvotix.czpowerpile.view.contract.CancelLogoutView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class CancelLogoutActivity extends BaseActivity<CancelLogoutView, CancelLogoutPersenter> implements CancelLogoutView {

    @BindView(R.id.cancel_logout_tv_info)
    TextView mTvInfo;

    /**
     * Default title, kept unless the intent carries logout_status 1.
     */
    private String titleText="正在审核";
    private int logoutStatus;

    @Override
    public void initView() {
        // A missing extra yields 0, so the default title and the layout's own info text remain.
        logoutStatus = getIntent().getIntExtra("logout_status",0);
        // Only status 1 changes the text; any other value, including 0 or an unknown code, keeps
        // the defaults.
        if (logoutStatus==1){
            titleText = "注销申请，已通过";
            mTvInfo.setText(getResources().getText(R.string.destroy_account_request_approved));
        }
        setTitleCenterText(titleText);
        setTitleLeftImage(R.mipmap.ic_back_black);
        setTitleLeftImageVisibility(View.VISIBLE);
        setTitleLeftTextVisibility(View.GONE);
    }

    @OnClick(R.id.cancel_logout_btn)
    protected void cancelLogout() {
       // Only starts the request; the screen stays open until handleMessage sees what == 1.
       mPresenter.cancelLogout();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_logout;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message codes go only to the base handler and leave the screen open.
        if (msg.what==1){
            showSuccessToast("取消成功");
            finish();
        }
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finishThis();
    }
}
