/*
 * Leave-the-space screen that shows two fixed texts, a countdown and an amount. Each is drawn as a
 * large number followed by a small dark-grey unit. The spans are built in initView, and initData
 * does nothing.
 */
package com.cyvotix.czpowerpile.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.LeaveParkPresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.LeaveParkView;

public class LeaveParkActivity extends BaseActivity<LeaveParkView, LeaveParkPresenter> implements
        LeaveParkView {

    @BindView(R.id.leave_tv_park_time) TextView mTvTime;
    @BindView(R.id.leave_tv_park_pay_money) TextView mTvPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_park;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleCenterText("请驶离停车位");
        String origin = "300 s后";
        // For "300 s后" the unit starts at index 4 and end is 6, so "300 " gets 23dp while "s后"
        // gets 15dp and the colour span.
        int start = origin.indexOf("s后");
        int end = start + 2;
        SpannableStringBuilder builder = new SpannableStringBuilder(origin);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF333333);
        // SPAN_EXCLUSIVE_INCLUSIVE means text later appended at the end would also take the
        // colour.
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Passing true makes the sizes density-independent pixels rather than raw pixels.
        builder.setSpan(new AbsoluteSizeSpan(23, true), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(15, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTime.setText(builder);


        String money = "287 元";
        // For "287 元" the unit sits at index 4 and end1 is 5, so "287 " is drawn at 23dp and "元"
        // at 15dp in the colour.
        int start1 = money.indexOf("元");
        int end1 = start1 + 1;
        SpannableStringBuilder builder1 = new SpannableStringBuilder(money);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF333333);
        builder1.setSpan(colorSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder1.setSpan(new AbsoluteSizeSpan(23, true), 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new AbsoluteSizeSpan(15, true), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPay.setText(builder1);
    }

    @Override
    public void initData() {

    }
}
