/*
 * Base for modal dialog fragments. The subclass supplies the layout and then sets up views and
 * data, in that order, after inflation. On each start the window gets a 0.5 dim behind it and is
 * made non-cancelable; after that the subclass may adjust attributes.
 */
package com.cyvotix.czpowerpile.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置灰度透明度
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        // Neither the back key nor an outside tap closes the dialog, so only code can dismiss it.
        getDialog().setCancelable(false);

        getDialog().setCanceledOnTouchOutside(false);
        // Runs last, so a subclass can override the dim and cancel settings made above.
        setDialogAttributes();
    }

    public abstract void setDialogAttributes();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView receives the root that onCreateView inflated, for finding its children.
        initView(view);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();
}
