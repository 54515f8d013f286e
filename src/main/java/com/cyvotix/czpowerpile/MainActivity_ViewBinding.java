/*
 * Binds MainActivity's pager, scan button and bottom navigation fields to views found under the
 * given root view, and clears them again on unbind.
 */
package com.cyvotix.czpowerpile;

import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.ui.viewpager.NoSlideViewPager;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.main_vp_main, "field 'mVpMain'", NoSlideViewPager.class);
        target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.main_rb_scan, "field 'mRadioButton'", AppCompatRadioButton.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.main_sl, "field 'mNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVpMain = null;
        target.mRadioButton = null;
        target.mNavigationView = null;

        // The base class clears its bindings last, after this class's own fields.
        super.unbind();
    }
}
