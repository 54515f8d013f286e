/*
 * Binds the four @BindView fields of MyProductFragment to views found by id in the inflated root,
 * and sets them back to null when unbound. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, so the layout must contain each id.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.scrolloview.PullLoadMoreStickyScrollView;
import com.cyvotix.czpowerpile.view.base.BaseFragment_ViewBinding;

public class MyProductFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyProductFragment target;

  @UiThread
  public MyProductFragment_ViewBinding(MyProductFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mProductTvSearch = Utils.findRequiredViewAsType(source, R.id.product_et_search, "field 'mProductTvSearch'", EditText.class);
    target.mFlTop = Utils.findRequiredViewAsType(source, R.id.product_ll_title, "field 'mFlTop'", FrameLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.home_tv_location, "field 'mTvLocation'", TextView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.home_sl_refresh, "field 'mRlRefresh'", PullLoadMoreStickyScrollView.class);
  }

  @Override
  public void unbind() {
    MyProductFragment target = this.target;
    // Unbinding a second time throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductTvSearch = null;
    target.mFlTop = null;
    target.mTvLocation = null;
    target.mRlRefresh = null;

    super.unbind();
  }
}
