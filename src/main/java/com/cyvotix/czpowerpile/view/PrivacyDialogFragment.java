/*
 * Shows the privacy-agreement dialog and reports the user's choice. Each of the three buttons
 * sends true or false to the AgreementCallback and then dismisses the dialog, so the dialog closes
 * even when no callback is set. initData renders the HTML info string and turns occurrences of the
 * privacy-policy phrase into links. Those links open WebViewActivity with a title and url extra.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.view.base.BaseDialogFragment;

import java.util.Objects;

public final class PrivacyDialogFragment extends BaseDialogFragment {

    private TextView agreeView, disagreeView, infoView;
    private ImageView closeIcon;

    /**
     * Set by the caller before the dialog is shown; when null, button taps just dismiss.
     */
    SplashActivity.AgreementCallback listener;

    public static PrivacyDialogFragment newInstance() {
        return new PrivacyDialogFragment();
    }

    @Override
    public final void setDialogAttributes() {

    }

    @Override
    public final void initView(View view) {
        disagreeView = view.findViewById(R.id.tv_not_agreen);
        agreeView = view.findViewById(R.id.tv_agreen);
        closeIcon = view.findViewById(R.id.iv_cancel);
        infoView = view.findViewById(R.id.tv_info_tip);

        // Closing with the icon counts as refusal, the same as the disagree button.
        closeIcon.setOnClickListener(v -> {
            onCloseClick(v);
        });

        agreeView.setOnClickListener(v -> {
            onAgreeClick(v);
        });

        disagreeView.setOnClickListener(v -> {
            onDisagreeClick(v);
        });
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onAgreement(false);
        }
        dismiss();
    }

    private void onAgreeClick(View view) {
        if (listener != null) {
            listener.onAgreement(true);
        }
        dismiss();
    }

    private void onDisagreeClick(View view) {
        if (listener != null) {
            listener.onAgreement(false);
        }
        dismiss();
    }

    @Override
    public final void initData() {
        // 隐私协议
        infoView.setText(Html.fromHtml(ResourceUtils.getString(R.string.layout_string_privacy_dialog_info)));
        // Indices come from the rendered text, after Html.fromHtml has removed the markup, so they
        // line up with the string passed to the span builder.
        String text = infoView.getText().toString();
        final String model = Objects.requireNonNull(getContext()).getResources().getString(R.string.layout_string_login_privacy_policy);
        int start = text.indexOf(model);
        int end = start + model.length();
        SpannableString privacy = SpanUtils.createClickableText(text, start, end, view -> openPrivacyPolicy(view));
        // The second span covers the last occurrence of the phrase; when the phrase appears only
        // once, both spans fall on the same range.
        start = text.lastIndexOf(model);
        end = start + model.length();
        privacy = SpanUtils.applyClickable(privacy, start, end, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "http://portal.example/#/desc/deal");
                startActivity(intent);
            }
        });
        // Without LinkMovementMethod, taps on the clickable spans would not reach their listeners.
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
        infoView.setText(privacy);
    }

    /**
     * Opens the same page with the same extras as the second span's listener.
     */
    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "隐私协议");
        intent.putExtra("url", "http://portal.example/#/desc/deal");
        startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_privacy_layout;
    }
}
