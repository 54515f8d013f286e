/*
 * Stand-in for TakePhoto's TakePhoto interface, under its obfuscated names:
 * a(TakePhotoOptions) = setTakePhotoOptions, a(CompressConfig) = onEnableCompress,
 * a(Uri, CropOptions) = onPickFromGalleryWithCrop, a(int, int, Intent) = onActivityResult,
 * b(Bundle) = onSaveInstanceState; a_3 = TakeResultListener (a(TResult) = takeSuccess).
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public interface a_2 {

    void a(com.jph.takephoto.b.k options);

    void a(com.jph.takephoto.a.a_2 compressConfig);

    void a(Uri outPutUri, com.jph.takephoto.b.a_2 cropOptions);

    void a(int requestCode, int resultCode, Intent data);

    void b(Bundle outState);

    interface a_3 {
        void a(com.jph.takephoto.b.j result);
    }
}
