/*
 * Stand-in for TakePhoto's TakePhotoImpl: a picker and a cropper.
 * Picking asks the device's gallery (ACTION_PICK, for a result); the image it hands back is "cropped"
 * into the output file the app gave (kept whole: the crop is the user's gesture), compressed when
 * compression is on (longest side at most maxPixel, JPEG quality lowered until it fits maxSize,
 * into <cache>/takephoto_cache) and handed to the listener. A cancelled pick ends quietly.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    public static final int RC_PICK_PICTURE_FROM_GALLERY_CROP = 1004;

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config) {
        compressConfig = config;
    }

    /**
     * Unlike the library, which crops the picked image with its own cropper or the system one as
     * cropOptions asks, this stub never crops; cropOptions is only kept for onSaveInstanceState,
     * and takePhotoOptions has no effect on picking.
     */
    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_PICTURE_FROM_GALLERY_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_PICTURE_FROM_GALLERY_CROP || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || outPutUri == null) {
            // A cancelled or empty pick returns silently here, where the library calls takeCancel
            // or takeFail on the listener.
            return;
        }
        try {
            File cropped = new File(outPutUri.getPath());
            copy(data.getData(), cropped);
            TImage image = new TImage(cropped.getAbsolutePath());
            if (compressConfig != null) {
                image.compressPath = compress(cropped).getAbsolutePath();
            }
            listener.takeSuccess(new TResult(image));
        } catch (IOException e) {
            // A read failure only shows a toast here; the library reports it through takeFail.
            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The library restores these fields in onCreate; this stub has no restore step.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putParcelable("outPutUri", outPutUri);
    }

    private void copy(Uri source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (compressConfig.maxPixel > 0 && longest / options.inSampleSize > compressConfig.maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (compressConfig.maxSize > 0 && jpeg.size() > compressConfig.maxSize && quality > 10) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }
        bitmap.recycle();
        File dir = new File(activity.getCacheDir(), "takephoto_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
        return target;
    }
}
