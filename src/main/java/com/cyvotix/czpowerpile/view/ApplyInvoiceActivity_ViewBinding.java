/*
 * Binds ApplyInvoiceActivity's annotated view fields and sends taps on four views to its single
 * onClickView handler. The constructor finds each required view and casts it to the field's type.
 * For the location row, the two type icons and the commit button, it also keeps the view and
 * attaches a debounced listener that passes the tapped view along, so onClickView can branch on
 * its id. unbind nulls all seventeen fields, detaches the four listeners and then calls the base
 * binding, and it may run only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ApplyInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which makes a second call throw.
   */
  private ApplyInvoiceActivity target;

  /**
   * This and the next three fields keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewChooseLocation;

  private View viewCompany;

  private View viewPersonal;

  private View viewCommit;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.invoice_tv_price, "field 'mTvPrice'", TextView.class);
    // mLlChoose is bound to choose_location_tv, the id onClickView handles as the location row. A
    // missing view or a wrong type fails here when the binding is created.
    view = Utils.findRequiredView(source, R.id.choose_location_tv, "field 'mLlChoose' and method 'onClickView'");
    target.mLlChoose = Utils.castView(view, R.id.choose_location_tv, "field 'mLlChoose'", LinearLayout.class);
    viewChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on because one handler serves all four ids and tells them
        // apart by getId.
        target.onClickView(clicked);
      }
    });
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.location_tv_choose, "field 'mTvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_iv_company, "field 'mIvCompany' and method 'onClickView'");
    target.mIvCompany = Utils.castView(view, R.id.apply_iv_company, "field 'mIvCompany'", CheckboxImageView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_iv_personal, "field 'mIvPersonal' and method 'onClickView'");
    target.mIvPersonal = Utils.castView(view, R.id.apply_iv_personal, "field 'mIvPersonal'", CheckboxImageView.class);
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Field-only views with no listener, so unbind only nulls them.
    target.mEdInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.apply_ed_invoice_title, "field 'mEdInvoiceTitle'", EditText.class);
    target.mEdTaxNum = Utils.findRequiredViewAsType(source, R.id.apply_ed_number, "field 'mEdTaxNum'", EditText.class);
    target.mEdEmail = Utils.findRequiredViewAsType(source, R.id.apply_ed_email, "field 'mEdEmail'", EditText.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.apply_ed_name, "field 'mEdName'", EditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.apply_ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEdLocation = Utils.findRequiredViewAsType(source, R.id.apply_ed_location, "field 'mEdLocation'", EditText.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.apply_tv_postage, "field 'mTvPostage'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.apply_tv_pay, "field 'mTvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv_commit, "field 'mTvCommit' and method 'onClickView'");
    target.mTvCommit = Utils.castView(view, R.id.apply_tv_commit, "field 'mTvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mLlYouFei = Utils.findRequiredViewAsType(source, R.id.you_fei, "field 'mLlYouFei'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.apply_tv_money, "field 'mTvMoney'", TextView.class);
    target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.apply_ll_number, "field 'mLlNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mLlChoose = null;
    target.mTvChoose = null;
    target.mIvCompany = null;
    target.mIvPersonal = null;
    target.mEdInvoiceTitle = null;
    target.mEdTaxNum = null;
    target.mEdEmail = null;
    target.mEdName = null;
    target.mEdPhone = null;
    target.mEdLocation = null;
    target.mTvPostage = null;
    target.mTvPay = null;
    target.mTvCommit = null;
    target.mLlYouFei = null;
    target.mTvMoney = null;
    target.mLlNumber = null;

    // The listeners capture the target activity, so they are removed before the view references
    // are dropped.
    viewChooseLocation.setOnClickListener(null);
    viewChooseLocation = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // The base binding is cleaned up after this class's own fields.
    super.unbind();
  }
}
