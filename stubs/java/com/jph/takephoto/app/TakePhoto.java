/*
 * Stand-in for TakePhoto's TakePhoto interface: setTakePhotoOptions, onEnableCompress,
 * onPickFromGalleryWithCrop, onActivityResult, onSaveInstanceState; TakeResultListener hears of
 * the image taken (takeSuccess).
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    void setTakePhotoOptions(TakePhotoOptions options);

    void onEnableCompress(CompressConfig compressConfig);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions cropOptions);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    /**
     * The library's TakeResultListener also declares takeFail and takeCancel; this stub has only
     * takeSuccess.
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);
    }
}
