/*
 * Wires SettingActivity's five clickable rows. The constructor looks up each row in source, keeps
 * it in a field and attaches a ButterKnife debouncing listener that calls the matching
 * package-private method on target. unbind reverses this. The layout must already be inflated when
 * the constructor runs, and unbind may be called only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View aboutView;

  private View personalInfoView;

  private View accountView;

  private View closeAccountView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first, so views bound by BaseActivity_ViewBinding exist before this
    // class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // method, for the error message.
    view = Utils.findRequiredView(source, R.id.setting_ll_about, "method 'gotoAbout'");
    aboutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.settting_ll_personalinfo, "method 'gotoPersonalInfo'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_account, "method 'gotoAccountSecurity'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAccountSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_close_account, "method 'gotoCloseAccount'");
    closeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCloseAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every listener captures target, so each one is removed before its field is cleared.
    // Afterwards no row keeps the activity reachable.
    aboutView.setOnClickListener(null);
    aboutView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    closeAccountView.setOnClickListener(null);
    closeAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
