/*
 * Shows the frozen-amount layout under a centred title and closes itself when the left title image
 * is tapped. It loads no data and sets up no presenter.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

/**
 * 金额冻结
 */
public class AmountFrozenActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_amount_frozen;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("冻结金额");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftImageClick(View view) {
        finishThis();
    }

    @Override
    public void initPresenter() {

    }
}
