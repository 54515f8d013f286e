/*
 * Binds AddCarActivity: it finds the model label, which is both a field and a click target, and
 * the commit button, routes their debounced clicks to selectClick and onCommit, and keeps both
 * views so unbind can detach the listeners.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class AddCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddCarActivity target;

  private View choiceModelView;

  private View commitView;

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the mTvCarName field and the selectClick listener; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.car_tv_choice_model, "field 'mTvCarName' and method 'selectClick'");
    target.mTvCarName = Utils.castView(view, R.id.car_tv_choice_model, "field 'mTvCarName'", TextView.class);
    choiceModelView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap triggers a single
    // presenter query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectClick();
      }
    });
    // The commit button needs no field, only its click handler, so it is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.car_btn_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarName = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    choiceModelView.setOnClickListener(null);
    choiceModelView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
