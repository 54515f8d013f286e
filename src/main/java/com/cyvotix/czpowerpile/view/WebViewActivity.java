/*
 * Displays one web page whose url and title come from Intent extras. With load_title set, the
 * title bar first shows a loading string. The page's own title then replaces it, both when the
 * title is received and when loading finishes. A non-zero web_type adds a share button wired to
 * the presenter, and the back key walks the page history before leaving the activity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.presenter.WebViewPresenter;
import com.cyvotix.czpowerpile.util.ActivityResultHelper;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.WebPageView;

public class WebViewActivity extends BaseActivity<WebPageView, WebViewPresenter> implements WebPageView {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Read once from the Intent; decides whether the two client callbacks may overwrite the title
     * bar.
     */
    private boolean loadTitle;
    private int webType;
    private String title, url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        webType = getIntent().getIntExtra("web_type", 0);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        loadTitle = intent.getBooleanExtra("load_title", false);
        if (loadTitle) {
            setTitleCenterText(getString(R.string.jia_zai_zhong));
        } else {
            setTitleCenterText(title);
        }

        if (webType != 0) {
            setTitleRightImage(R.mipmap.ic_share);
            setTitleRightImageVisibility(View.VISIBLE);
            // The presenter gets the root content view, bottom gravity, title and url here; the
            // share button later calls shareToPlatform, and onPause calls closeDialog.
            mPresenter.setLocation(findViewById(android.R.id.content), Gravity.BOTTOM, title, url);
        }

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setDomStorageEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new UrlWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClientImpl());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled; returning false when there is no history
                // lets the back press close the activity as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void gotoNext() {

    }

    /**
     * Returning true in every case stops the WebView from navigating on its own: URLs starting
     * with http are loaded in this view, and any other scheme is ignored.
     */
    final class UrlWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            if (loadTitle)
                setTitleCenterText(view.getTitle());
        }

    }

    final class WebChromeClientImpl extends WebChromeClient {
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (loadTitle)
                setTitleCenterText(title);
        }

    }

    /**
     * Destroying the WebView before the activity itself releases its resources; the null check
     * covers a view that was never bound.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onRightImageClick(View v) {
        mPresenter.shareToPlatform();
    }

    /**
     * Results go on to ActivityResultHelper after the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.getInstance(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.closeDialog();
    }
}
