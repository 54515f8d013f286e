/*
 * Changes the account's head image in two steps. The overridden execute first uploads the image
 * through UploadFilesRequest. HeadUploadCallback then writes headimgurl into the retained
 * RequestJson and calls executeRequest, which sends the head-change request through the base
 * class. The outcome reaches the caller through HeadSdkCallback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.json.RequestJson;

import java.util.ArrayList;
import java.util.List;

public final class SetModifyAccountHeadRequest extends BaseRequest<Object> {
    /**
     * Kept so that headimgurl can be added after construction, because the string passed to super
     * is taken before the upload finishes.
     */
    RequestJson requestJsonBuilder;
    static ErrorMessage uploadError;
    private List<String> imagePaths;
    public SetModifyAccountHeadRequest(RequestJson requestJsonBuilder, String imagePath, ISDKCallback sdkCallback) {
        super(requestJsonBuilder.toString(), new HeadSdkCallback(sdkCallback));
        this.requestJsonBuilder = requestJsonBuilder;
        // A null path leaves imagePaths null, and it is passed as null to the upload request.
        if (imagePath != null) {
            imagePaths = new ArrayList<>();
            imagePaths.add(imagePath);
        }
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_modify_account_head";
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public final void execute(boolean isSync) {
        // The base request is not sent here; it is sent only from HeadUploadCallback once the
        // upload reports success or failure.
        new UploadFilesRequest("/charging/v1/upload/img", imagePaths, new HeadUploadCallback(this, isSync)).execute(isSync);
    }

    // Runs the base request itself, without the image upload step.
    void executeRequest(boolean isSync) {
        super.execute(isSync);
    }
}
