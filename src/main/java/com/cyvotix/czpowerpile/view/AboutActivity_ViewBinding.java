/*
 * Wires AboutActivity to its inflated layout. The constructor assigns the two version TextViews
 * and attaches debounced click listeners to the update, company and agreement rows, forwarding
 * each click to the matching activity method. unbind clears all of that once and then lets the
 * base binding clean up.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AboutActivity target;

  private View updateAppView;

  private View companyView;

  private View personalInfoView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // another type, so a layout change shows up at bind time.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.about_tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvNewVersionName = Utils.findRequiredViewAsType(source, R.id.about_tv_new_version_name, "field 'mTvNewVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ll_update_app, "method 'updateApp'");
    // The row is kept so unbind can detach its listener later.
    updateAppView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls updateApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll_company, "method 'company'");
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.company();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll_personal_info, "method 'personalInfo'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personalInfo();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvNewVersionName = null;

    updateAppView.setOnClickListener(null);
    updateAppView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;

    // Own fields are cleared first, then the base class releases the bindings it made.
    super.unbind();
  }
}
