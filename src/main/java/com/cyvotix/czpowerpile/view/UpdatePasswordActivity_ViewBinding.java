/*
 * Assigns UpdatePasswordActivity's three password fields and two toggle icons by id. It also
 * routes taps on the confirm button to updatePassword through a DebouncingOnClickListener, which
 * collapses rapid repeated taps into one call. Each required lookup throws if its id is missing or
 * the view type differs. unbind reverses all of this once and then calls the base unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UpdatePasswordActivity target;

    /**
     * Held so unbind can remove the click listener; the activity has no field for this button.
     */
    private View determineButton;

    @UiThread
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtNowPassword = Utils.findRequiredViewAsType(source, R.id.update_password_et_now_password, "field 'mEtNowPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.update_password_et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.update_password_iv_password, "field 'mIvPassword'", ImageView.class);
        target.mEdCheckPassword = Utils.findRequiredViewAsType(source, R.id.update_password_et_new_password_check, "field 'mEdCheckPassword'", EditText.class);
        target.mIvCheckPassword = Utils.findRequiredViewAsType(source, R.id.update_password_iv_password_check, "field 'mIvCheckPassword'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.update_password_btn_determine, "method 'updatePassword'");

        determineButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.updatePassword();

            }

        });
    }

    @Override
    public void unbind() {

        UpdatePasswordActivity target = this.target;

        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        } else {

            this.target = null;

        }

        // The five view fields are cleared on the local copy of target before the button's
        // listener is removed.
        target.mEtNowPassword = null;
        target.mEtNewPassword = null;
        target.mIvPassword = null;
        target.mEdCheckPassword = null;
        target.mIvCheckPassword = null;

        determineButton.setOnClickListener(null);

        determineButton = null;

        super.unbind();

    }

}
