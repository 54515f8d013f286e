/*
 * Base activity for the app's MVP screens. On creation it inflates the subclass layout and binds
 * the optional shared toolbar. It then builds the presenter by reflection from the class's two
 * type arguments, and runs the subclass setup hooks. Each lifecycle callback is forwarded to the
 * presenter, and toolbar clicks go to overridable handlers. Requests registered with addCancelable
 * are cancelled in onDestroy, and a local receiver for the logout action is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.cyvotix.czpowerpile.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.gartevex.net.sdk.callback.base.Cancelable;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.receiver.DialogBroadcast;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.util.ToastUtils;
import com.cyvotix.czpowerpile.util.WeakViewHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * E is the view type that the presenter's constructor takes and T is the presenter. The concrete
 * subclass must state both as real classes in its extends clause, or the reflective creation in
 * onCreate cannot find them.
 */
public abstract class BaseActivity<E extends IBaseView, T extends BasePresenter<E>> extends AppCompatActivity
        implements IBaseView {
    @Nullable
    @BindView(R.id.tool_bar_title)
    public TextView mTvTitle;
    @Nullable
    @BindView(R.id.tool_bar_tv_right)
    protected TextView mTvRight;
    @Nullable
    @BindView(R.id.tool_bar_tv_left)
    protected TextView mTvLeft;
    @Nullable
    @BindView(R.id.tool_bar_iv_right)
    protected ImageView mIvRight;
    @Nullable
    @BindView(R.id.tool_bar_iv_left)
    protected ImageView mIvLeft;
    @Nullable
    @BindView(R.id.tool_bar_view_divide)
    protected View mViewDivide;
    @Nullable
    @BindView(R.id.tool_bar)
    protected RelativeLayout mRlToolBar;
    /**
     * Built lazily by showLoadingDialog and set back to null by closeLoadingDialog, so the next
     * show after a close builds a new dialog.
     */
    protected ACProgressFlower mLoadingDialog;
    public Activity mActivity;
    /**
     * Constructed with this activity. onDestroy first clears its viewRef and then removes every
     * queued message and callback.
     */
    public WeakViewHandler mHandler = new WeakViewHandler(this);
    /**
     * Stays null when the reflective construction fails. Every presenterX forwarder checks for
     * that case.
     */
    public T mPresenter;
    private Unbinder mUnbinder;
    private IntentFilter mIntentFilter;
    private DialogBroadcast mBroadcast;
    private LocalBroadcastManager mBroadcastManager;

    /**
     * Requests added through addCancelable. Entries are never removed; the list is walked once, in
     * onDestroy.
     */
    private List<Cancelable> mList = new ArrayList<>();
    /**
     * Static, so one debounce time is shared by all activity instances. A tap on a new screen
     * within 400 ms of a tap on the previous screen is also swallowed.
     */
    private static long lastClickTime;
    /**
     * In milliseconds. Two ACTION_DOWN events at most 400 ms apart count as a fast click.
     */
    private static final int MIN_CLICK_DELAY_TIME = 400;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        getClass().getSimpleName();
        AppConfig.isDebuggable();
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A subclass that returns 0 gets no content view and no binding. Its toolbar fields and
        // mUnbinder then stay null.
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        mActivity = this;

        // Stores this activity in a static application field. The next activity's onCreate
        // overwrites it.
        GarteVexApplication.currentActivity = this;

        // 根据泛型参数反射创建Presenter
        try {
            // This is the superclass exactly as the concrete class's extends clause states it. If
            // that clause has no type arguments, no presenter is built and mPresenter stays null.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types != null) {
                    // Takes the first argument as the view type and the second as the presenter,
                    // matching the order in BaseActivity<E, T>.
                    Type view = types[0];
                    Type presenter = types[1];
                    Class viewClazz;
                    // An argument such as Foo<Bar> is reduced to its raw class Foo, because
                    // getConstructor needs a Class.
                    if (view instanceof ParameterizedType) {
                        viewClazz = (Class)((ParameterizedType) view).getRawType();
                    } else {
                        viewClazz = (Class)view;
                    }

                    Class presenterClazz;
                    if (presenter instanceof ParameterizedType) {
                        presenterClazz = (Class)((ParameterizedType) presenter).getRawType();
                    } else {
                        presenterClazz = (Class)presenter;
                    }

                    // Looks for a public constructor whose only parameter type is exactly the view
                    // class. For BaseActivity<LoginView, P>, P needs a public P(LoginView)
                    // constructor. If it has none, the NoSuchMethodException is caught silently
                    // and mPresenter stays null.
                    Constructor presenterCons = presenterClazz.getConstructor(viewClazz);
                    mPresenter = (T)presenterCons.newInstance(this);
                }
            }
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException iae) {

        }

        // Listeners are attached after binding, so the toolbar views exist by then. The
        // presenter's onViewCreate runs before initView and initData, so those hooks can already
        // use it.
        initClickListener();
        initPresenter();
        presenterCreate();
        initView();
        initData();

         // Each activity registers its own DialogBroadcast on the app-local bus. onDestroy
         // unregisters that same instance.
         mBroadcastManager = LocalBroadcastManager.getInstance(mActivity);

        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.cyvotix.czpowerpile.LOGIN_OUT");

        mBroadcast = new DialogBroadcast();

        mBroadcastManager.registerReceiver(mBroadcast, mIntentFilter);

    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();


    @Override
    public void onStart() {
        super.onStart();
        presenterStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        presenterStop();
    }

    /**
     * Makes this activity the click listener of whichever of the four toolbar buttons the layout
     * contains. onClick then dispatches by view id.
     */
    private void initClickListener() {
        if (mTvLeft != null) {
            mTvLeft.setOnClickListener(this);
        }
        if (mTvRight != null) {
            mTvRight.setOnClickListener(this);
        }
        if (mIvLeft != null) {
            mIvLeft.setOnClickListener(this);
        }
        if (mIvRight != null) {
            mIvRight.setOnClickListener(this);
        }
    }


    @Override
    public void setTitleCenterText(String text) {
        if (mTvTitle != null && !TextUtils.isEmpty(text)) {
            mTvTitle.setText(text);
            mTvTitle.setVisibility(View.VISIBLE);
        } else if (mTvTitle != null) {
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleBarVisibility(int visibility) {
        // Dereferences mRlToolBar without a null check, so call it only when the layout contains
        // the toolbar.
        mRlToolBar.setVisibility(visibility);
    }

    @Override
    public void setTitleRightText(String text) {
        if (mTvRight != null && !TextUtils.isEmpty(text)) {
            mTvRight.setText(text);
        } else if (mTvRight != null) {
            mTvRight.setText("");
            mTvRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTitleLeftText(String text) {
        if (mTvLeft != null && !TextUtils.isEmpty(text)) {
            mTvLeft.setText(text);
        } else if (mTvLeft != null) {
            mTvLeft.setText("");
            mTvLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleLeftTextVisibility(int visibility) {
        if (mTvLeft != null) {
            mTvLeft.setVisibility(visibility);
        }
    }

    @Override
    public void setTitleLeftImageVisibility(int visibility) {
        if (mIvLeft != null) {
            mIvLeft.setVisibility(visibility);
        }
    }

    @Override
    public void setTitleRightImageVisibility(int visibility) {
        if (mIvRight != null) {
            mIvRight.setVisibility(visibility);
        }
    }

    /**
     * The info, error and success toasts all show the same short toast through ToastUtils.
     */
    @Override
    public void showInfoToast(String text) {
        ToastUtils.showShortToast(mActivity, text);
    }

    @Override
    public void showErrorToast(String error) {
        ToastUtils.showShortToast(mActivity, error);
    }

    @Override
    public void showSuccessToast(String success) {
        ToastUtils.showShortToast(mActivity, success);
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            ACProgressFlower.Builder builder = new ACProgressFlower.Builder(this);
            builder.direction(100);
            builder.themeColor(Color.WHITE);
            builder.text(getString(R.string.qing_nai_xin_deng_dai));
            builder.textSize(DensityUtils.dp2px(mActivity, 12.0F));
            builder.fadeColor(Color.DKGRAY);
            mLoadingDialog = builder.build();
            mLoadingDialog.setCancelable(false);
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {

        // Does nothing when no dialog is showing. It can therefore be called repeatedly, for
        // example by every toast message and again in onDestroy.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {

            mLoadingDialog.dismiss();
            mLoadingDialog = null;

        }

    }

    /**
     * Empty hooks for the four toolbar clicks; subclasses override only the ones their toolbar
     * uses.
     */
    protected void onLeftImageClick(View v) {
    }

    protected void onRightImageClick(View v) {
    }

    protected void onLeftTextClick(View v) {
    }

    protected void onRightTextClick(View v) {
    }


    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case sMessageShowInfoToast:

                if (message.obj != null) {
                    showInfoToast(message.obj.toString());
                }
                closeLoadingDialog();

                break;
            case sMessageShowErrorToast:
                if (message.obj != null) {
                    showErrorToast(message.obj.toString());
                }
                closeLoadingDialog();

                break;
            case sMessageShowSuccessToast:
                if (message.obj != null) {
                    showSuccessToast(message.obj.toString());
                }
                closeLoadingDialog();

                break;
            default:
                break;
        }
    }

    @Override
    public void sendMessage(int what, Object data) {

        // The message is only queued here; handling happens later through mHandler, not inside
        // this call.
        mHandler.obtainMessage(what, data).sendToTarget();
    }

    @Override
    public void sendMessageDelayed(int what, Object data, long delay) {
        Message message = mHandler.obtainMessage(what, data);
        // Negative delays are clamped to 0. For example, -50 is sent with no delay.
        mHandler.sendMessageDelayed(message, delay > 0 ? delay : 0);
    }

    @Override
    public void onDestroy() {
        mHandler.viewRef.clear();
        cancelRequest();
        mHandler.removeCallbacksAndMessages(null);
        presenterDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        clearSubscription();
        closeLoadingDialog();
        mBroadcastManager.unregisterReceiver(mBroadcast);
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv_left:
                onLeftImageClick(view);
                break;
            case R.id.tool_bar_iv_right:
                onRightImageClick(view);
                break;
            case R.id.tool_bar_tv_left:
                onLeftTextClick(view);
                break;
            case R.id.tool_bar_tv_right:
                onRightTextClick(view);
                break;
            default:
                break;
        }
    }


    @Override
    public void setToolBarColor(int color) {
        mRlToolBar.setBackgroundColor(color);
    }

    @Override
    public void setTitleLeftTextColor(int color) {
        mTvLeft.setTextColor(color);
    }

    @Override
    public void setTitleRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    @Override
    public void setTitleDivideVisibility(int visibility) {
        mViewDivide.setVisibility(visibility);
    }

    @Override
    public void setTitleRightImage(int resId) {
        if (mIvRight != null) {
            mIvRight.setImageResource(resId);
        }
    }

    @Override
    public void setTitleRightTextVisibility(int visibility) {
        if (mTvRight != null) {
            mTvRight.setVisibility(visibility);
        }
    }

    @Override
    public void setTitleLeftImage(int resId) {
        if (mIvLeft != null) {
            mIvLeft.setImageResource(resId);
        }
    }


    @Override
    public void presenterCreate() {
        if (mPresenter != null) {
            mPresenter.onViewCreate();
        }
    }

    @Override
    public void presenterStart() {
        if (mPresenter != null) {
            mPresenter.onViewStart();
        }
    }

    @Override
    public void presenterResume() {
        if (mPresenter != null) {
            mPresenter.onViewResume();
        }
    }

    @Override
    public void presenterPause() {
        if (mPresenter != null) {
            mPresenter.onViewPause();
        }
    }

    @Override
    public void presenterStop() {
        if (mPresenter != null) {
            mPresenter.onViewStop();
        }
    }

    @Override
    public void presenterDestroy() {
        if (mPresenter != null) {
            mPresenter.onViewDestroy();
        }
    }

    /**
     * 取消网络请求
     */
    private void cancelRequest() {
        // Cancels every entry that is not already cancelled and skips null entries. Any exception
        // ends the loop without reaching the caller.
        try {
            for (int i = 0; i < mList.size(); i++) {
                Cancelable cancelable = mList.get(i);
                if (cancelable != null) {
                    if (!cancelable.isCanceled()) {
                        cancelable.cancel();

                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void finishThis() {
        finish();
    }

    @Override
    public void addCancelable(Cancelable cancelable) {
        mList.add(cancelable);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //防抖
            if (BaseActivity.isFastClick()) {
                return true;
            }

            View view = getCurrentFocus();
            boolean flag;
            if (view != null && view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                // Edges count as outside. Example: an EditText spanning x 100 to 400, touched at x
                // 50 or at exactly 400, is left, so the keyboard is hidden.
                flag = event.getX() <= (float) left || event.getX() >= (float) right || event.getY() <= (float) top || event.getY() >= (float) bottom;
            } else {
                flag = false;
            }

            if (flag) {
                KeyboardUtils.hideKeyboard(view);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /***
     * 连续点击，判断点击间隔
     *
     * @return
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            AppConfig.isDebuggable();
            flag = true;
        }

        lastClickTime = currentTime;
        return flag;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return mBroadcastManager;
    }

    @Override
    public void clearSubscription() {

    }

    private void resetLocale() {
        Locale locale = Locale.getDefault();
        final String language = locale.getLanguage();
        String country = locale.getCountry();
        boolean isChinese = "zh".equals(language);
        // 非简体中文环境时切换语言
        if (!(isChinese && (!"TW".equals(country) && !"HK".equals(country) && (!"MO".equals(country))))) {
            Locale appLocale = Locale.JAPAN;
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conf.setLocale(appLocale);
            } else {
                conf.locale = appLocale;
            }
            res.updateConfiguration(conf, dm);

        }
    }
}
