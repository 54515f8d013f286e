/*
 * Connects PersonalInfoActivity's four display views and three click targets to the layout. The
 * constructor looks up each view by id, and each click target gets a DebouncingOnClickListener
 * that calls updateAvatar, updatePhone or updateNickname. unbind undoes all of this once and
 * clears the target.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class PersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private PersonalInfoActivity target;

  private View viewAvatar;

  private View viewUpdatePhone;

  private View viewUpdateNickname;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.personal_info_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.personal_info_tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.personal_info_tv_id, "field 'mTvId'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.personal_info_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewAvatar = Utils.findRequiredView(source, R.id.personal_info_ll_avatar, "method 'updateAvatar'");
    // DebouncingOnClickListener lets one click through and ignores repeats until the main thread
    // moves on, so a double tap does not open two dialogs.
    viewAvatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAvatar();
      }
    });
    viewUpdatePhone = Utils.findRequiredView(source, R.id.personal_info_ll_update_phone, "method 'updatePhone'");
    viewUpdatePhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePhone();
      }
    });
    viewUpdateNickname = Utils.findRequiredView(source, R.id.personal_info_ll_update_nickname, "method 'updateNickname'");
    viewUpdateNickname.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNickname();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickname = null;
    target.mTvUserName = null;
    target.mTvId = null;
    target.mIvAvatar = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewUpdateNickname.setOnClickListener(null);
    viewUpdateNickname = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
