/*
 * Base fragment for a view-presenter split. It inflates and binds an optional toolbar, builds its
 * presenter by reflection from the subclass's type arguments, and forwards lifecycle events to
 * that presenter. Toast, dialog, navigation, finishing, cancelable and broadcast calls go to the
 * host BaseActivity captured in onCreate. Setup runs in a fixed order in onActivityCreated:
 * presenter, toolbar click listeners, initPresenter, presenter create, initView, initData, and
 * then loadData at most once. Messages are queued on mHandler and handled in handleMessage.
 * onDestroy empties the handler, destroys the presenter, unbinds the views and clears the
 * activity's subscriptions.
 */
package com.cyvotix.czpowerpile.view.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartevex.net.sdk.callback.base.Cancelable;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.util.WeakViewHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * E is the view interface that the presenter's constructor takes, and T is the presenter class
 * that onActivityCreated instantiates with this fragment.
 */
public abstract class BaseFragment<E extends IBaseView, T extends BasePresenter<E>> extends Fragment implements View.OnClickListener, IBaseView {

    @Nullable
    @BindView(R.id.tool_bar_title)
    protected TextView mTvTitle;

    /**
     * Set in onCreateView even when no layout is inflated, so setUserVisibleHint can tell the view
     * stage has passed before it loads data.
     */
    protected boolean isViewCreated;
    /**
     * Guards loadData so it runs at most once per instance, whichever of setUserVisibleHint or
     * onActivityCreated first sees the fragment visible.
     */
    private boolean isLoadDataCompleted;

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
    @BindView(R.id.tool_bar)
    RelativeLayout mRlToolBar;

    @Nullable
    @BindView(R.id.tool_bar_view_divide)
    protected View mViewDivide;

    /**
     * Stays null if reflection cannot build it, and every presenterX method checks for null, so
     * lifecycle forwarding then does nothing.
     */
    public T mPresenter;

    private Unbinder mUnbinder;

    public BaseActivity mActivity;

    protected WeakViewHandler mHandler = new WeakViewHandler(this);


    @Override
    public void setTitleCenterText(String title) {
        // A null or empty title hides the centre text view instead of showing a blank one.
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            return;
        }
        if (mTvTitle != null) {
            mTvTitle.setText("");
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleBarVisibility(int visibility) {
        mRlToolBar.setVisibility(visibility);
    }

    @Override
    public void setTitleRightText(String text) {
        // Non-empty text is set without touching visibility, while null or empty text clears and
        // hides the view. For example, "Save" keeps whatever visibility the view had, but "" makes
        // it GONE.
        if (mTvRight != null && !TextUtils.isEmpty(text)) {
            mTvRight.setText(text);
            return;
        }
        if (mTvRight != null) {
            mTvRight.setText("");
            mTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleRightImageVisibility(int visibility) {
        if (mIvRight != null) {
            mIvRight.setVisibility(visibility);
        }
    }

    @Override
    public void setTitleRightImage(int drawable) {
        if (mIvRight != null) {
            mIvRight.setImageResource(drawable);
        }
    }

    @Override
    public void setTitleRightTextVisibility(int visibility) {
        if (mTvRight != null) {
            mTvRight.setVisibility(visibility);
        }
    }

    @Override
    public void setTitleLeftText(String title) {
        if (mTvLeft != null && !TextUtils.isEmpty(title)) {
            mTvLeft.setText(title);
            return;
        }
        if (mTvLeft != null) {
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
    public void setTitleLeftImage(int drawable) {
        if (mIvLeft != null) {
            mIvLeft.setImageResource(drawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getClass().getSimpleName();
        AppConfig.isDebuggable();
        // The host must be a BaseActivity, or this cast throws ClassCastException, and every
        // delegating method below relies on this field.
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback forwards to its matching presenterX method, which skips the call
        // when mPresenter is null.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // A layout id of 0 skips inflation and binding. The fragment then returns a null view, and
        // mUnbinder and all toolbar fields stay null.
        if (getLayoutId() != 0){
            view = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, view);
        }
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager the hint can arrive before the view exists. Loading then waits for
        // onActivityCreated, which checks the hint again.
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            isLoadDataCompleted = true;
            this.loadData();
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 根据泛型参数反射创建 Presenter
        try {
            // Reads the type arguments of the direct superclass, so this works only when the
            // concrete class itself extends BaseFragment with concrete arguments. Example:
            // FooFragment extends BaseFragment<IFooView, FooPresenter> yields IFooView and
            // FooPresenter. FooPresenter then needs a public constructor taking exactly IFooView,
            // and that constructor is called with this fragment.
            Type superclassType = this.getClass().getGenericSuperclass();
            if (superclassType instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) superclassType).getActualTypeArguments();
                if (types != null) {
                    Type viewType = types[0];
                    Type presenterType = types[1];

                    Class viewClass;
                    // Parameterized arguments are reduced to their raw class before the
                    // constructor lookup.
                    if (viewType instanceof ParameterizedType) {
                        viewClass = (Class) ((ParameterizedType) viewType).getRawType();
                    } else {
                        viewClass = (Class) viewType;
                    }

                    Class presenterClass;
                    if (presenterType instanceof ParameterizedType) {
                        presenterClass = (Class) ((ParameterizedType) presenterType).getRawType();
                    } else {
                        presenterClass = (Class) presenterType;
                    }
                    Constructor con = presenterClass.getConstructor(viewClass);
                    mPresenter = (T) con.newInstance(this);
                }
            }
        } catch (IllegalAccessException e) {
        } catch (java.lang.InstantiationException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        }

        // If a reflective step fails, the exception is swallowed, mPresenter stays null and setup
        // continues. initPresenter, which is declared to initialize mPresenter, runs next and
        // before presenterCreate.
        initClickListener();
        initPresenter();
        presenterCreate();
        initView();
        initData();
        // getUserVisibleHint is true by default, so a fragment outside a pager loads here. A pager
        // fragment that is not yet visible waits for setUserVisibleHint.
        if (getUserVisibleHint() && !isLoadDataCompleted) {
            isLoadDataCompleted = true;
            this.loadData();
        }
    }

    /**
     * Registers this fragment as listener only for toolbar views that were actually bound; onClick
     * then routes each click by view id.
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

    /**
     * 布局
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    public void onDestroy() {
        // Clears mHandler.viewRef and removes every queued message before the presenter is
        // destroyed, so pending toasts are dropped.
        mHandler.viewRef.clear();
        mHandler.removeCallbacksAndMessages(null);
        presenterDestroy();
        // Null when getLayoutId returned 0, because nothing was bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // This clears at the activity level, which is also where addCancelable registers
        // cancelables.
        clearSubscription();
        super.onDestroy();
    }

    @Override
    public void gotoNext() {
        mActivity.gotoNext();
    }

    @Override
    public Context getActivityContext() {
        return mActivity;
    }

    @Override
    public void showInfoToast(String info) {
        mActivity.showInfoToast(info);
    }

    @Override
    public void showErrorToast(String error) {
        mActivity.showErrorToast(error);
    }

    @Override
    public void showSuccessToast(String msg) {
        mActivity.showSuccessToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        mActivity.showLoadingDialog();
    }

    @Override
    public void closeLoadingDialog() {
        mActivity.closeLoadingDialog();
    }

    @Override
    public void handleMessage(Message msg) {
        // Each of the three toast codes shows msg.obj as text, so obj must be non-null, and then
        // closes the loading dialog. Other codes, including sMessageUserTokenFailed, are ignored
        // here.
        switch (msg.what) {
            case sMessageShowInfoToast:
                showInfoToast(msg.obj.toString());
                closeLoadingDialog();
                break;
            case sMessageShowErrorToast:
                showErrorToast(msg.obj.toString());
                closeLoadingDialog();
                break;
            case sMessageShowSuccessToast:
                showSuccessToast(msg.obj.toString());
                closeLoadingDialog();
                break;
        }
    }

    @Override
    public void sendMessage(int type, Object object) {
        // Queues a message on mHandler with type as its what and object as its obj.
        mHandler.obtainMessage(type, object).sendToTarget();
    }

    @Override
    public void sendMessageDelayed(int type, Object object, long delayMills) {
        Message msg = mHandler.obtainMessage(type, object);
        mHandler.sendMessageDelayed(msg, delayMills);
    }

    @Override
    public void finishThis() {
        mActivity.finishThis();
    }

    @Override
    public void clearSubscription() {
        mActivity.clearSubscription();
    }

    /**
     * Empty hooks that subclasses override for the toolbar views they use.
     */
    protected void onLeftImageClick(View view) {

    }

    protected void onLeftTextClick(View view) {

    }

    protected void onRightImageClick(View view) {

    }

    protected void onRightTextClick(View view) {

    }

    @Override
    public void onClick(View view) {
        // Only the four toolbar ids are routed, and clicks from any other view do nothing here.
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

    /**
     * Called once from onActivityCreated, after initPresenter and before initView.
     */
    @Override
    public void presenterCreate() {
        if (mPresenter != null) {
            mPresenter.onViewCreate();
        }
    }

    @Override
    public void presenterStart() {
        if (mPresenter != null){
            mPresenter.onViewStart();
        }
    }

    @Override
    public void presenterResume() {
        if (mPresenter != null){
            mPresenter.onViewResume();
        }
    }

    @Override
    public void presenterPause() {
        if (mPresenter != null){
            mPresenter.onViewPause();
        }
    }

    @Override
    public void presenterStop() {
        if (mPresenter != null){
            mPresenter.onViewStop();
        }
    }

    @Override
    public void presenterDestroy() {
        if (mPresenter != null){
            mPresenter.onViewDestroy();
        }
    }

    @Override
    public void addCancelable(Cancelable cancelable) {
        // Cancelables are held by the host activity, and clearSubscription in onDestroy clears
        // them there.
        mActivity.addCancelable(cancelable);
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return mActivity.getLocalBroadcastManager();
    }
}
