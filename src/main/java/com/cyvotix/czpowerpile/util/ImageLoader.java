/*
 * Loads images from a path into ImageViews with Glide. Each variant saves the transformed result
 * in the disk cache and shows a local image instead when the path is null or empty. A circular
 * avatar uses the default avatar resource, and a centre-cropped image uses a caller-supplied
 * drawable. A rounded-corner image uses separate fallback and placeholder resources.
 */
package com.cyvotix.czpowerpile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.CornerTransform;
import com.cyvotix.czpowerpile.ui.GlideCircleTransform;

/**
 * 图片加载工具类
 */
public final class ImageLoader {

    public static void loadAvatar(Activity activity, String path, ImageView imageView){
        // A null or empty path skips Glide and shows the default avatar at once.
        if(TextUtils.isEmpty(path)){
            imageView.setImageResource(R.mipmap.ic_default_avatar);
        }else{
            // RESOURCE caches the decoded, circle-cropped image, so later loads skip the
            // transform. The default avatar is shown both while loading and on error.
            Glide.with(activity).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(activity)})
                    .into(imageView);
        }
    }


    public static void loadImageWithFallback(Context context, String path, Drawable placeholder, ImageView imageView){
        if(TextUtils.isEmpty(path)){
            // The same drawable covers an empty path, loading and error.
            imageView.setImageDrawable(placeholder);
        }else{
            Glide.with(context).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(placeholder)
                    .placeholder(placeholder)
                    .centerCrop()
                    .into(imageView);
        }
    }

    public static void loadCornerImage(Context context, String path,int fallback,int placeholder,ImageView imageView){
        if(TextUtils.isEmpty(path)){
            // fallback is used only for an empty path. Unlike the other two loaders, no error
            // image is set.
            imageView.setImageResource(fallback);
        }else{
            Glide.with(context).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new BitmapTransformation[]{new CornerTransform(context, DensityUtils.dp2px(context, 4.0F))})
                    .placeholder(context.getResources().getDrawable(placeholder))
                    .into(imageView);
        }
    }
}
