/*
 * Builds a bottom share popup in code and, on a tap, passes the stored title, summary and link to
 * WechatShare for the chosen WeChat scene. The constructor creates the panel once from the
 * Builder's Activity. The location methods only store the anchor and gravity in the outer object,
 * and the panel reads them when share() runs, so a location must be set before share() or nothing
 * appears.
 */
package com.cyvotix.czpowerpile.util.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.WechatShare;

/**
 * 分享弹窗
 *
 * 页面初始化时用 Builder 设置分享的标题、摘要和链接，并用 {@link #showAtLocation(View, int)} 记下弹出的位置；
 * 用户点分享按钮时弹出分享面板，选择微信好友或朋友圈后以网页形式分享到微信。
 * 三个分享页面对同一面板用了不同的名字：sharePopup、sharePanel、platformSharer 是同一个面板。
 */
public final class ShareDialog {

    /** 场景：微信好友(会话) */
    private static final int SCENE_SESSION = 0;
    /** 场景：微信朋友圈 */
    private static final int SCENE_TIMELINE = 1;

    /**
     * Title, summary and link are copied from the Builder at build time and are passed unchanged,
     * possibly null, to createContent.
     */
    private final Activity activity;
    private final String title;
    private final String summary;
    private final String url;
    private View anchor;
    private int gravity = Gravity.BOTTOM;

    public final SharePanel sharePopup;
    public final SharePanel sharePanel;
    public final SharePanel platformSharer;

    private ShareDialog(Builder builder) {
        activity = builder.activity;
        title = builder.title;
        summary = builder.summary;
        url = builder.url;
        // All three public fields hold this single instance, so showing or dismissing through any
        // of them affects the same popup.
        sharePopup = sharePanel = platformSharer = new SharePanel();
    }

    /**
     * 记下面板弹出的位置，面板在 share() 时才显示
     *
     * @param view    面板所在窗口中的任意 View，一般是页面的根布局
     * @param gravity 面板在窗口中的位置，如 Gravity.BOTTOM
     */
    public void showAtLocation(View view, int gravity) {
        this.anchor = view;
        this.gravity = gravity;
    }

    /** 同 {@link #showAtLocation(View, int)} */
    public void setLocation(View view, int gravity) {
        showAtLocation(view, gravity);
    }

    /** 同 {@link #showAtLocation(View, int)} */
    public void location(View view, int gravity) {
        showAtLocation(view, gravity);
    }

    /**
     * The scene is SCENE_SESSION or SCENE_TIMELINE and goes straight to shareWebpage; when WeChat
     * is not installed, only a toast is shown and nothing is sent.
     */
    private void shareToWechat(int scene) {
        WechatShare wechatShare = WechatShare.init(activity);
        if (!WechatShare.isWeChatInstalled()) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.layout_string_not_install_wxclient),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        wechatShare.shareWebpage(wechatShare.createContent(title, summary, url, R.mipmap.ic_cz_logo), scene);
    }

    /**
     * 底部分享面板：微信好友、朋友圈、取消
     */
    public final class SharePanel extends PopupWindow {

        SharePanel() {
            super(activity);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);

            TextView titleView = createItem("分享到");
            titleView.setTextColor(Color.GRAY);
            content.addView(titleView);

            LinearLayout platforms = new LinearLayout(activity);
            platforms.setOrientation(LinearLayout.HORIZONTAL);
            TextView session = createItem("微信好友");
            TextView timeline = createItem("朋友圈");
            // Zero width with weight 1 gives each of the two entries half of the row.
            platforms.addView(session, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            platforms.addView(timeline, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content.addView(platforms);

            TextView cancel = createItem("取消");
            content.addView(cancel);

            // The panel is dismissed before sharing, so it is already closed when the share
            // starts.
            session.setOnClickListener(v -> {
                dismiss();
                shareToWechat(SCENE_SESSION);
            });
            timeline.setOnClickListener(v -> {
                dismiss();
                shareToWechat(SCENE_TIMELINE);
            });
            cancel.setOnClickListener(v -> dismiss());

            setContentView(content);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Focusable plus outside-touchable, with a background set, lets a tap outside the
            // panel or the back key close it.
            setFocusable(true);
            setOutsideTouchable(true);
            setAnimationStyle(R.style.AnimUp);
        }

        private TextView createItem(String text) {
            TextView item = new TextView(activity);
            // The 15 dp padding is converted to pixels, while setTextSize(15) is read in scaled
            // pixels.
            int padding = DensityUtils.dp2px(activity, 15);
            item.setPadding(padding, padding, padding, padding);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            item.setTextColor(Color.BLACK);
            item.setText(text);
            return item;
        }

        /**
         * 在记下的位置弹出面板(已显示时不再弹出)
         */
        public void share() {
            if (anchor != null && !isShowing()) {
                // This four-argument call resolves to PopupWindow.showAtLocation, not to the outer
                // two-argument method of the same name; the isShowing check keeps a second tap
                // from showing it again.
                showAtLocation(anchor, gravity, 0, 0);
            }
        }

        /** 同 {@link #share()} */
        public void onShareAction() {
            share();
        }

        /** 同 {@link #dismiss()} */
        public void closeAction() {
            dismiss();
        }
    }

    /**
     * Needs only the Activity; the content setters are optional, and each build() call creates a
     * new ShareDialog with its own panel.
     */
    public static final class Builder {
        private final Activity activity;
        private String title;
        private String summary;
        private String url;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 设置分享内容
         *
         * @param title   标题
         * @param summary 摘要
         * @param url     点开分享后打开的链接
         */
        public Builder setShareContent(String title, String summary, String url) {
            // Calling again overwrites all three values, so only the last call before build()
            // counts.
            this.title = title;
            this.summary = summary;
            this.url = url;
            return this;
        }

        /** 同 {@link #setShareContent(String, String, String)} */
        public Builder setShareInfo(String title, String summary, String url) {
            return setShareContent(title, summary, url);
        }

        /** 同 {@link #setShareContent(String, String, String)} */
        public Builder share(String title, String summary, String url) {
            return setShareContent(title, summary, url);
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }

        /** 同 {@link #build()} */
        public ShareDialog display() {
            return build();
        }
    }
}
