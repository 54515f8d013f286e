/*
 * Shares a webpage link to WeChat through its SDK. init builds the singleton, creates the shared
 * IWXAPI once, and registers the app id on every init. createContent wraps a title, description,
 * URL and thumbnail resource, and shareWebpage turns that content into a WXMediaMessage and sends
 * it to the chosen scene. shareWebpage uses the static api, so init must run first.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public final class WechatShare {

    private Context context;
    private static IWXAPI api;
    private static WechatShare instance;
    private ShareContent content;

    private WechatShare(Context context, String appId) {
        this.context = context;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, false);
        }
        // registerApp runs on every construction, even when the api already exists.
        api.registerApp(appId);
    }

    public static WechatShare init(Context context) {
        // Each call replaces the stored instance, but the api keeps the context and app id from
        // the first call.
        return instance = new WechatShare(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns false until init has created the api.
     */
    public static boolean isWeChatInstalled() {
        if (api != null) {
            return api.isWXAppInstalled();
        } else {
            return false;
        }
    }

    /**
     * The content is also kept in a field, but shareWebpage uses only its argument.
     */
    public final ShareContent createContent(String title, String description, String url, int thumbResId) {
        content = new WebpageContent(title, description, url, thumbResId);
        return content;
    }

    public final void shareWebpage(ShareContent content, int toScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = content.getTitle();
        message.description = content.getDescription();
        // If the thumbnail fails to decode, only a toast is shown; the share still goes out
        // without thumbData.
        Bitmap bitmapThumb = BitmapFactory.decodeResource(context.getResources(), content.getThumbResId());
        if (bitmapThumb == null) {
            Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encoded as PNG, for which the quality value 100 is ignored.
            bitmapThumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
            message.thumbData = baos.toByteArray();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is a type prefix plus the current milliseconds, so requests sent in
        // different milliseconds get distinct ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = toScene;
        api.sendReq(req);
    }

    /**
     * ShareContent and WebpageContent are inner classes, so they need a WechatShare instance to be
     * created, as in createContent.
     */
    public abstract class ShareContent {
        protected abstract String getDescription();
        protected abstract String getTitle();
        protected abstract String getUrl();
        protected abstract int getThumbResId();
    }

    /**
     * Returns the values given to its constructor, unchanged.
     */
    public final class WebpageContent extends ShareContent {

        private String title;
        private String description;
        private String url;
        private int thumbResId;

        public WebpageContent(String title, String description, String url, int thumbResId) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
        }

        @Override
        protected final String getDescription() {
            return description;
        }

        @Override
        protected final String getTitle() {
            return title;
        }

        @Override
        protected final String getUrl() {
            return url;
        }

        @Override
        protected final int getThumbResId() {
            return thumbResId;
        }
    }
}
