/*
 * Binder that fills the toolbar fields of a BaseActivity from a view tree and sets them to null
 * again on unbind. Every lookup is optional, so a missing id leaves its field null instead of
 * failing.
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

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Without an explicit root view, the lookups search the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tool_bar_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tool_bar_tv_right, "field 'mTvRight'", TextView.class);
        target.mTvLeft = Utils.findOptionalViewAsType(source, R.id.tool_bar_tv_left, "field 'mTvLeft'", TextView.class);
        target.mIvRight = Utils.findOptionalViewAsType(source, R.id.tool_bar_iv_right, "field 'mIvRight'", ImageView.class);
        target.mIvLeft = Utils.findOptionalViewAsType(source, R.id.tool_bar_iv_left, "field 'mIvLeft'", ImageView.class);
        // The divider uses a plain findViewById with no type check, because its field is an
        // ordinary View.
        target.mViewDivide = source.findViewById(R.id.tool_bar_view_divide);
        target.mRlToolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mRlToolBar'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws, because the first call clears target. Nulling the fields drops
        // the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvLeft = null;
        target.mIvRight = null;
        target.mIvLeft = null;
        target.mViewDivide = null;
        target.mRlToolBar = null;
    }
}
