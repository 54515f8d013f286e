/*
 * Wires CancelLogoutActivity's views. The constructor looks up the info TextView and the cancel
 * button in the source view and routes button clicks through a debouncing listener to
 * cancelLogout. unbind reverses this: it nulls the activity's field and detaches the listener,
 * then lets the base binding clear its own state. It may run only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CancelLogoutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CancelLogoutActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View cancelLogoutButton;

    @UiThread
    public CancelLogoutActivity_ViewBinding(final CancelLogoutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the id is missing or is not a TextView; the quoted string names the field in
        // that error.
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.cancel_logout_tv_info, "field 'mTvInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_logout_btn, "method 'cancelLogout'");
        cancelLogoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelLogout();
            }
        });
    }

    @Override
    public void unbind() {
        CancelLogoutActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInfo=null;

        // Detaching the listener stops it from holding the activity after unbind.
        cancelLogoutButton.setOnClickListener(null);
        cancelLogoutButton = null;

        super.unbind();
    }
}
