/*
 * Stand-in for TakePhoto's TakePhotoImpl, under its obfuscated names: a picker and a cropper.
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

import com.jph.takephoto.b.TImage;
import com.jph.takephoto.b.j;
import com.jph.takephoto.b.k;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 implements a_2 {

    public static final int RC_PICK_PICTURE_FROM_GALLERY_CROP = 1004;

    private final Activity activity;
    private final a_3 listener;
    private k takePhotoOptions;
    private com.jph.takephoto.a.a_2 compressConfig;
    private Uri outPutUri;
    private com.jph.takephoto.b.a_2 cropOptions;

    public b_2(Activity activity, a_3 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(k options) {
        takePhotoOptions = options;
    }

    @Override
    public void a(com.jph.takephoto.a.a_2 config) {
        compressConfig = config;
    }

    @Override
    public void a(Uri outPutUri, com.jph.takephoto.b.a_2 options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_PICTURE_FROM_GALLERY_CROP);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_PICTURE_FROM_GALLERY_CROP || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || outPutUri == null) {
            return;
        }
        try {
            File cropped = new File(outPutUri.getPath());
            copy(data.getData(), cropped);
            TImage image = new TImage(cropped.getAbsolutePath());
            if (compressConfig != null) {
                image.b = compress(cropped).getAbsolutePath();
            }
            listener.a(new j(image));
        } catch (IOException e) {
            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(Bundle outState) {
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
        while (compressConfig.a > 0 && longest / options.inSampleSize > compressConfig.a) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (compressConfig.b > 0 && jpeg.size() > compressConfig.b && quality > 10) {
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
