/*
 * Shows a notice screen, sets its title and fills in a number taken from a string resource. Both
 * the title bar's back image and the system back key open MainActivity before this screen closes,
 * so leaving always lands on the main screen.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.RefundNoticePresenter;
import com.cyvotix.czpowerpile.view.contract.RefundNoticeView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class RefundNoticeActivity extends BaseActivity<RefundNoticeView, RefundNoticePresenter> implements RefundNoticeView {
    @BindView(R.id.notice_tv_number)
    TextView mTvNumber;


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("问题反馈及建议");
        setTitleLeftImageVisibility(View.VISIBLE);
        getIntent();
        mTvNumber.setText(getString(R.string.pay_notice_number));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        Intent intent = new Intent(mActivity, MainActivity.class);
        startActivity(intent);
        finishThis();
    }

    /**
     * MainActivity is started first, then super.onBackPressed finishes this screen as usual.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

}
