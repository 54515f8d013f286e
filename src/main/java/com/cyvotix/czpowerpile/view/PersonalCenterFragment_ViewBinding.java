/*
 * Connects a PersonalCenterFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id and stores typed references in the fragment's fields. It also
 * attaches debounced click listeners that forward taps to the fragment's handler methods. Views
 * that carry a listener are also kept in this object's own fields so unbind can detach the
 * listener later. unbind is meant to run once after construction: it clears the fragment's fields,
 * removes every listener, then lets the base binding release its own bindings, and a second call
 * throws.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.scrolloview.ImageScrollView;
import com.cyvotix.czpowerpile.view.base.BaseFragment_ViewBinding;

public class PersonalCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind sets it to null and treats null as the sign
   * that the bindings were already cleared.
   */
  private PersonalCenterFragment fragment;

  /**
   * Each View field from here to customerServiceView holds a view that got a click listener, so
   * that unbind can remove it. The constructor sets them and unbind sets them back to null.
   */
  private View settingView;

  private View avatarView;

  private View inviteFriendsView;

  private View integralView;

  private View problemView;

  private View collectView;

  private View rechargeView;

  private View infoView;

  private View chargeRecordView;

  private View couponView;

  private View chargeGuideView;

  private View serviceAgreementView;

  private View addCarView;

  private View carCouponView2;

  private View customerServiceView;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment fragment, View source) {
    // Java requires the base binding to run first, so the base class's own bindings are in place
    // before any made here.
    super(fragment, source);

    this.fragment = fragment;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method that needed the view, and it appears only in that error.
    view = Utils.findRequiredView(source, R.id.personal_center_iv_setting, "field 'mIvSetting' and method 'gotoPersonalSetting'");
    // castView fails if the found view is not an ImageView, so a layout change to another widget
    // type is caught here at bind time rather than later in the fragment.
    fragment.mIvSetting = Utils.castView(view, R.id.personal_center_iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a quick double tap calls gotoPersonalSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoPersonalSetting();
      }
    });
    // Views that only need a field and no click handler use findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    fragment.mTvUserName = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_user_name, "field 'mTvUserName'", TextView.class);
    fragment.mTvNickname = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_nickname, "field 'mTvNickname'", TextView.class);
    fragment.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.personal_center_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    fragment.mTvBalance = Utils.findRequiredViewAsType(source, R.id.personalcenter_tv_money_value, "field 'mTvBalance'", TextView.class);
    fragment.mTvcoupons = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_coupon_value, "field 'mTvcoupons'", TextView.class);
    fragment.mTvAvailableVehicle = Utils.findRequiredViewAsType(source, R.id.personal_center_tv_car_coupon_value, "field 'mTvAvailableVehicle'", TextView.class);
    // Both fl_avatar and personal_center_ll_info (bound further down) call gotoPersonalInfo, so
    // either view leads to the same handler.
    view = Utils.findRequiredView(source, R.id.fl_avatar, "field 'mFlAvatar' and method 'gotoPersonalInfo'");
    fragment.mFlAvatar = Utils.castView(view, R.id.fl_avatar, "field 'mFlAvatar'", FrameLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoPersonalInfo();
      }
    });
    fragment.mImageScrollView = Utils.findRequiredViewAsType(source, R.id.personal_center_scl, "field 'mImageScrollView'", ImageScrollView.class);
    view = Utils.findRequiredView(source, R.id.personal_center_ll_invite_friends, "field 'mLlShare' and method 'inviteFriends'");
    fragment.mLlShare = Utils.castView(view, R.id.personal_center_ll_invite_friends, "field 'mLlShare'", LinearLayout.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.inviteFriends();
      }
    });
    fragment.mRvData = Utils.findRequiredViewAsType(source, R.id.personal_center_rv, "field 'mRvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.personal_center_iv_integral, "field 'mIvIntegral' and method 'user'");
    fragment.mIvIntegral = Utils.castView(view, R.id.personal_center_iv_integral, "field 'mIvIntegral'", ImageView.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.user();
      }
    });
    fragment.mIvBg = Utils.findRequiredViewAsType(source, R.id.personal_center_view, "field 'mIvBg'", ImageView.class);
    fragment.mCToolTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mCToolTitle'", TextView.class);
    fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_detail, "field 'mToolbar'", Toolbar.class);
    fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // From here on, views are bound only for their clicks. The fragment gets no field for them, so
    // this class's fields are the only references kept for unbinding.
    view = Utils.findRequiredView(source, R.id.personal_center_ll_problem, "method 'gotoProblem'");
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoProblem();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_collect, "method 'gotoShopping'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoShopping();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_recharge, "method 'gotoKnowledge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoKnowledge();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_info, "method 'gotoPersonalInfo'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_chargerecord, "method 'gotoFeedback'");
    chargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_coupon, "method 'couponClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.couponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_charge_guide, "method 'guide'");
    chargeGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.guide();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_service_agreement, "method 'serviceAgreement'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.serviceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalcenter_tv_addcar, "method 'gotoCar'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_car_coupon, "method 'gotoCarCoupon'");
    carCouponView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoCarCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_ll_customer_service, "method 'customerService'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.customerService();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.fragment be cleared at once while the fields below are still
    // reached through the old instance. Because of the null check, a second unbind throws
    // IllegalStateException instead of failing on views that are already null.
    PersonalCenterFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Clearing the fragment's view fields means the fragment instance no longer holds the old view
    // hierarchy after its views are destroyed.
    fragment.mIvSetting = null;
    fragment.mTvUserName = null;
    fragment.mTvNickname = null;
    fragment.mIvAvatar = null;
    fragment.mTvBalance = null;
    fragment.mTvcoupons = null;
    fragment.mTvAvailableVehicle = null;
    fragment.mFlAvatar = null;
    fragment.mImageScrollView = null;
    fragment.mLlShare = null;
    fragment.mRvData = null;
    fragment.mIvIntegral = null;
    fragment.mIvBg = null;
    fragment.mCToolTitle = null;
    fragment.mToolbar = null;
    fragment.mAppBarLayout = null;

    // Each anonymous listener captures the fragment. Removing the listener before dropping the
    // reference keeps a view that outlives this binding from calling back into the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    problemView.setOnClickListener(null);
    problemView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    chargeRecordView.setOnClickListener(null);
    chargeRecordView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    chargeGuideView.setOnClickListener(null);
    chargeGuideView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    carCouponView2.setOnClickListener(null);
    carCouponView2 = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    // The base binding is released last, after every view this class set up has been cleared.
    super.unbind();
  }
}
