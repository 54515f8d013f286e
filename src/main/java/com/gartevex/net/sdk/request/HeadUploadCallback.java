/*
 * Handles the result of the image upload that comes before a head-change request, and in both
 * branches then sends that request. On success the first uploaded URL is written into the request
 * JSON as headimgurl. On failure a file-upload error is stored in a static field, which
 * HeadSdkCallback reports in place of the server's error.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.common.CommonError;

import java.util.List;

final class HeadUploadCallback implements ICallback {
    final SetModifyAccountHeadRequest owner;
    final boolean isSync;

    HeadUploadCallback(SetModifyAccountHeadRequest setModifyAccountHeadRequest, boolean isSync) {
        owner =setModifyAccountHeadRequest;
        this.isSync =isSync;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // A null or empty list leaves the JSON untouched, so the request is sent without
        // headimgurl.
        if (!(list == null || list.isEmpty())) {
            try {
                owner.requestJsonBuilder.putData("headimgurl", list.get(0));
                owner.setRequestJson(owner.requestJsonBuilder.toString());
            } catch (Exception e) {
            }
        }
        // The request runs whether or not the URL was added, using the same sync flag the caller
        // passed to execute.
        owner.executeRequest(isSync);
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        SetModifyAccountHeadRequest.uploadError = ErrorMessage.create(CommonError.FILE_UPLOAD_ERROR,
                CommonError.FILE_UPLOAD_ERROR_MSG);
        owner.executeRequest(isSync);
    }
}
