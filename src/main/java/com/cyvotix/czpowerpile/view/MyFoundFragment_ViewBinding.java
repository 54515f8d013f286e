/*
 * Binds MyFoundFragment's list, empty placeholder and rank icon after the base fragment binding.
 * It attaches a debouncing click listener that calls onRankTopClick. unbind clears these
 * references, detaches the listener, and then hands off to the base class.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseFragment_ViewBinding;

public class MyFoundFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyFoundFragment target;

  /**
   * Kept so that unbind can clear the listener on the rank icon.
   */
  private View rankTopView;

  @UiThread
  public MyFoundFragment_ViewBinding(final MyFoundFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFoundRvContent = Utils.findRequiredViewAsType(source, R.id.found_rv_content, "field 'mFoundRvContent'", RecyclerView.class);
    target.mFoundLlEmpty = Utils.findRequiredViewAsType(source, R.id.found_ll_empty, "field 'mFoundLlEmpty'", LinearLayout.class);
    // The rank icon is looked up once and used both as the mIvTop field and as the click target.
    view = Utils.findRequiredView(source, R.id.found_iv_rank_top, "field 'mIvTop' and method 'onRankTopClick'");
    target.mIvTop = Utils.castView(view, R.id.found_iv_rank_top, "field 'mIvTop'", ImageView.class);
    rankTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFoundFragment target = this.target;
    // Unbinding twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoundRvContent = null;
    target.mFoundLlEmpty = null;
    target.mIvTop = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    rankTopView.setOnClickListener(null);
    rankTopView = null;

    super.unbind();
  }
}
