/*
 * Connects WebViewActivity's mWebView field to the view with id webview inside the given source
 * view; findRequiredViewAsType fails if that view is absent or not a WebView. unbind clears the
 * field and throws if called a second time.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity activity;

  @UiThread public WebViewActivity_ViewBinding(WebViewActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override public void unbind() {
    WebViewActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mWebView = null;
    super.unbind();
  }
}
