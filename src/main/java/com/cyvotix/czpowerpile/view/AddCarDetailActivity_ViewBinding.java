/*
 * Binds the views of an AddCarDetailActivity to its fields and click handlers, and removes those
 * bindings again. The constructor looks up each required view in source, casts it where an
 * activity field needs it, and keeps the four clickable views in private fields. It gives each of
 * them a debounced listener that calls a no-argument method on the activity. unbind may run only
 * once, after the constructor: it nulls the activity fields, detaches the listeners and then lets
 * the base binding clean up its own part.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class AddCarDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AddCarDetailActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewChoiceModel;

  private View viewLocal;

  private View viewOrderManager;

  private View viewCommit;

  @UiThread
  public AddCarDetailActivity_ViewBinding(final AddCarDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method that need this view, and Utils uses it in
    // the error it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.car_tv_choice_model, "field 'mTvChoice' and method 'choiceCarModel'");
    target.mTvChoice = Utils.castView(view, R.id.car_tv_choice_model, "field 'mTvChoice'", TextView.class);
    viewChoiceModel = view;
    // Debounced, so a quick double tap does not call choiceCarModel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceCarModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_tv_local, "field 'mTvLocal' and method 'carLocalClick'");
    target.mTvLocal = Utils.castView(view, R.id.car_tv_local, "field 'mTvLocal'", TextView.class);
    viewLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.carLocalClick();
      }
    });
    // These three views are bound as fields only and get no listener, so unbind just nulls them.
    target.mEtliences = Utils.findRequiredViewAsType(source, R.id.car_tv_liences, "field 'mEtliences'", EditText.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.car_et_vin, "field 'mEtVin'", EditText.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.car_rg_car_type, "field 'mRgType'", RadioGroup.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.car_tv_order_manager, "method 'gotoOrderDetail'");
    viewOrderManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoOrderDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_btn_commit, "method 'commitAddCar'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commitAddCar();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarDetailActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoice = null;
    target.mTvLocal = null;
    target.mEtliences = null;
    target.mEtVin = null;
    target.mRgType = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    viewChoiceModel.setOnClickListener(null);
    viewChoiceModel = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
    viewOrderManager.setOnClickListener(null);
    viewOrderManager = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
