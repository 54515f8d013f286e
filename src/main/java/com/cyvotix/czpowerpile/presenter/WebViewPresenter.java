/*
 * Opens and drives a share dialog for a web page screen. setLocation builds a new ShareDialog on
 * each call, and shareToPlatform relies on that dialog, so setLocation must run first. closeDialog
 * checks for null and so works even if no dialog was ever opened.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;
import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.share.ShareDialog;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.WebPageView;

public class WebViewPresenter extends BasePresenter<WebPageView> {
    public WebViewPresenter(WebPageView view) {
        super(view);
    }

    /**
     * Field initializers run after super(view), so mView is already set here.
     */
    private String shareSummary = mView.getActivityContext().getResources().getString(
            R.string.layout_share_acitivty_summary);


    private ShareDialog mHanlder;

    /**
     * 点击中间图标和分享按钮出现分享视图
     */
    public void setLocation(View view, int status, String US, String sharePhoto) {
        // The view must also be an Activity, because it is cast to one to build the dialog.
        mHanlder = new ShareDialog.Builder((Activity) mView).share(US,shareSummary,sharePhoto).display();
        mHanlder.location(view, status);
    }

    public void shareToPlatform() {
        mHanlder.sharePanel.onShareAction();
    }

    public void closeDialog() {
        if (mHanlder != null)
            mHanlder.sharePanel.closeAction();
    }
}
