/*
 * Attaches a FoundListAdapter.ViewHolder to the image, title and ending-label views of one
 * inflated row, and detaches them again in unbind. Each lookup throws an exception naming the
 * field when its id is missing or its view has another type.
 */
package com.cyvotix.czpowerpile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;

public class FoundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoundListAdapter.ViewHolder target;

  @UiThread
  public FoundListAdapter$ViewHolder_ViewBinding(FoundListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemFoundIv = Utils.findRequiredViewAsType(source, R.id.item_found_iv, "field 'mItemFoundIv'", ImageView.class);
    target.mItemFoundTvActivityContent = Utils.findRequiredViewAsType(source, R.id.item_found_tv_activity_content, "field 'mItemFoundTvActivityContent'", TextView.class);
    target.mItemFoundTvEnding = Utils.findRequiredViewAsType(source, R.id.item_found_tv_ending, "field 'mItemFoundTvEnding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw on the check above.
    this.target = null;

    target.mItemFoundIv = null;
    target.mItemFoundTvActivityContent = null;
    target.mItemFoundTvEnding = null;
  }
}
