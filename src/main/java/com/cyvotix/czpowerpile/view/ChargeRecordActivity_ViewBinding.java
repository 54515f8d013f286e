/*
 * Binds a ChargeRecordActivity's views into its fields through ButterKnife's Utils lookups and
 * wires three of them to the activity's onYearClick. The constructor runs the base binding first
 * and then fills the subclass fields. The three clickable views are also kept in this binding's
 * own fields so that unbind can detach their listeners. unbind clears everything this class set
 * and only then hands off to the base class. A binding can be unbound only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ChargeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeRecordActivity target;

  private View yearCountView;

  private View allPageView;

  private View nextStepView;

  @UiThread
  public ChargeRecordActivity_ViewBinding(final ChargeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.charge_rv_record, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.charge_ll_record_next_step, "field 'mLlChoose'", CardView.class);
    // The year counter, the all-page checkbox and the next-step text all call the same
    // onYearClick, so the activity must tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.charge_tv_year_count, "field 'mTvYearCount' and method 'onYearClick'");
    target.mTvYearCount = Utils.castView(view, R.id.charge_tv_year_count, "field 'mTvYearCount'", TextView.class);
    yearCountView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been handled, so a fast double tap produces one onYearClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClick(v);
      }
    });
    target.mTvCheckNum = Utils.findRequiredViewAsType(source, R.id.charge_tv_check_num, "field 'mTvCheckNum'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.charge_tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charge_iv_all_page, "field 'mIvAllPage' and method 'onYearClick'");
    target.mIvAllPage = Utils.castView(view, R.id.charge_iv_all_page, "field 'mIvAllPage'", CheckboxImageView.class);
    allPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_tv_next_step, "field 'mTvNextStep' and method 'onYearClick'");
    target.mTvNextStep = Utils.castView(view, R.id.charge_tv_next_step, "field 'mTvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeRecordActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlChoose = null;
    target.mTvYearCount = null;
    target.mTvCheckNum = null;
    target.mTvMoney = null;
    target.mIvAllPage = null;
    target.mTvNextStep = null;

    // The listeners are removed because each anonymous listener captures target, and a view that
    // outlives the binding would otherwise keep the activity reachable.
    yearCountView.setOnClickListener(null);
    yearCountView = null;
    allPageView.setOnClickListener(null);
    allPageView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
