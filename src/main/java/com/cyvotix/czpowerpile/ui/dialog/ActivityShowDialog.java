/*
 * Builds and shows a borderless image dialog in one call; a tap on the image goes to the
 * ClickListener set afterwards, and a tap on the close button dismisses it.
 */
package com.cyvotix.czpowerpile.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvotix.czpowerpile.R;

/**
 * 首页活动弹窗：显示一张活动图片，点击图片进入活动，点击关闭按钮关闭
 *
 * 布局中需要图片 dialog_ad_iv_img 和关闭按钮 dialog_ad_iv_close
 */
public class ActivityShowDialog extends Dialog {

    private ImageView mIvImage;
    private ClickListener mClickListener;

    /**
     * Private, so showActivityDialog is the only way to create one and mIvImage is always set
     * before setImgSrc can run.
     */
    private ActivityShowDialog(Activity activity) {
        super(activity);
    }

    /**
     * 用给定布局创建并显示活动弹窗
     *
     * @param activity 所在界面
     * @param layoutId 弹窗布局
     * @return 已显示的弹窗
     */
    public static ActivityShowDialog showActivityDialog(Activity activity, int layoutId) {
        final ActivityShowDialog dialog = new ActivityShowDialog(activity);
        // Must come before setContentView; Android refuses window features once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background so only the layout itself is seen, without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.mIvImage = view.findViewById(R.id.dialog_ad_iv_img);
        dialog.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after the dialog is shown still
                // works.
                if (dialog.mClickListener != null) {
                    dialog.mClickListener.onDialogClick();
                }
            }
        });
        view.findViewById(R.id.dialog_ad_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Outside taps do not close it; the back key still can, as the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 设置活动图片地址
     */
    public void setImgSrc(String url) {
        Glide.with(getContext()).load(url).into(mIvImage);
    }

    public void setDialogClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * 点击活动图片的回调
     */
    public interface ClickListener {
        void onDialogClick();
    }
}
