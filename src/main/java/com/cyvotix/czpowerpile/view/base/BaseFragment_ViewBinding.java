/*
 * Butter Knife binding for BaseFragment. The constructor looks up each toolbar view in the
 * inflated layout and assigns it to the fragment's fields, and unbind sets them back to null.
 * Every lookup is optional, so a layout lacking an id leaves that field null instead of failing,
 * and the fragment's setters check for that null.
 */
package com.cyvotix.czpowerpile.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tool_bar_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tool_bar_tv_right, "field 'mTvRight'", TextView.class);
    target.mTvLeft = Utils.findOptionalViewAsType(source, R.id.tool_bar_tv_left, "field 'mTvLeft'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.tool_bar_iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvLeft = Utils.findOptionalViewAsType(source, R.id.tool_bar_iv_left, "field 'mIvLeft'", ImageView.class);
    target.mRlToolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mRlToolBar'", RelativeLayout.class);
    // The divider is fetched without a type check because the field is a plain View.
    target.mViewDivide = source.findViewById(R.id.tool_bar_view_divide);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.mIvRight = null;
    target.mIvLeft = null;
    target.mRlToolBar = null;
    target.mViewDivide = null;
  }
}
