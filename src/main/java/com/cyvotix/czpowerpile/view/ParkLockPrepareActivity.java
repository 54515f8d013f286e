/*
 * Screen for the charging-preparation step: it shows its layout with a centred title, and its back
 * button closes it.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.ParkLockPreparePresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ParkLockPrepareView;

public class ParkLockPrepareActivity extends BaseActivity<ParkLockPrepareView, ParkLockPreparePresenter> implements ParkLockPrepareView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_park_lock_prepare;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleCenterText("充电准备");
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        // Closes the screen after the base class has handled the back-button click.
        finishThis();
    }

    @Override
    public void gotoNext() {

    }
}
