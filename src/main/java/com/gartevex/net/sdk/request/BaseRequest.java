/*
 * Supplies the shared behaviour of the endpoint requests in this package that extend it. The full
 * URL is the dynamic base URL joined with the path a subclass returns from buildRequest. Each
 * error or exception the parent class turns into an ErrorMessage passes through reportError, which
 * posts the codes listed in its switch to the SDK error reporter. User-invalid and token-invalid
 * codes also trigger a logout notice. The static save helpers keep the logged-in user both in
 * memory and in encrypted shared preferences.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.EncryptData;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.StringUser;
import com.gartevex.net.sdk.bean.User;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.common.Urls;
import com.gartevex.net.sdk.error.SdkError;
import com.gartevex.net.sdk.json.ResultJson;
import com.gartevex.net.sdk.util.CryptoUtils;
import com.gartevex.net.sdk.util.SdkErrorUtils;
import com.gartevex.net.sdk.util.SerializeUtils;
import com.gartevex.net.sdk.util.SharedPreferencesUtils;

public abstract class BaseRequest<T> extends AbstractRequest<T> {
    public BaseRequest(String requestJson, ICallback<T> iCallback) {
        super(requestJson, iCallback);
    }

    /**
     * The base URL is read on every call, so a changed dynamic base applies to any request built
     * afterwards.
     */
    @Override
    public final String getApiPath() {
        return Urls.getDynamicBaseUrl() + buildRequest();
    }

    @Override
    protected final ErrorMessage handleError(int code, String msg) {
        // The error is reported before the logout check, so it is posted even when it also forces
        // a logout.
        ErrorMessage error=super.handleError(code,msg);
        reportError(error);
        if (error.getCode() == CommonError.USER_INVALID_FAIL_CODE
                || error.getCode() == CommonError.USER_TOKEN_INVALID_FAIL_CODE) {
            GarteVexNetSDK.logoutForNotice();
        }
        return error;
    }

    @Override
    protected final ErrorMessage handleException(Throwable t) {
        ErrorMessage error=super.handleException(t);
        reportError(error);
        return error;
    }

    private void reportError(ErrorMessage error) {
        SdkErrorUtils sdkError = GarteVexNetSDK.getSDKError();
        // The test listener sees every error, including codes the switch below does not post.
        if (GarteVexNetSDK.sListener != null) {
            GarteVexNetSDK.sListener.onTestErrorMessage(error);
        }
        String reqUrl = this.buildRequest();
        // Any path containing /app/update is reported with an empty URL instead of its path.
        if (reqUrl.contains("/app/update")) {
            reqUrl = "";
        }
        switch (error.getCode()) {
            case -401:
            case -400:
            case -393:
            case -392:
            case -391:
            case -390:
            case -380:
            case -370:
            case -361:
            case -360:
            case -349:
            case -347:
            case -346:
            case -345:
            case -331:
            case -330:
            case -312:
            case -311:
            case -304:
            case -253:
            case -252:
            case -242:
            case -241:
            case -240:
            case -230:
            case -220:
            case -216:
            case -215:
            case -213:
            case -212:
            case -206:
            case -205:
            case -203:
            case -106:
            case -105:
            case -104:
            case -103:
            case -102:
            case -101:
            case -100:
                // Codes in this list are posted unchanged, together with the request path.
                sdkError.postSdkError(SdkError.forOperation(reqUrl, error.getCode()));
                return;
            case -2:
            case -1:
                // Both -1 and -2 are posted under the single code 480 rather than their own value.
                sdkError.postSdkError(SdkError.forOperation(reqUrl, 480));
                return;
            default:
        }
    }

    public abstract String buildRequest();

    protected static void saveUserFromResult(ResultJson<StringUser> result) {
        if (result != null) {
            // The user is stored only when ret equals PROCESS_SUCCESS, data is present, and the
            // converted User is not empty; any other result is left unsaved.
            if (result != null && result.ret == CommonError.PROCESS_SUCCESS && result.data != null) {
                User user = result.data.toUser();
                if (!user.isNull()) {
                    saveUser(user);
                }
            }
        }
    }

    public static void saveUser(User user) {
        // The in-memory user is set first, so if encryption or storage then throws, the SDK still
        // holds the new user while the stored copy stays as it was; the exception is discarded.
        try {
            GarteVexNetSDK.setUser(user);
            // The user is serialized to a string and AES-encrypted, and the result is saved under
            // the preference key "user".
            EncryptData encryptData = CryptoUtils.getInstance(GarteVexNetSDK.getContext()).aesEncrypt("user", SerializeUtils.object2String(user));
            SharedPreferencesUtils.save(GarteVexNetSDK.getContext(), "user", encryptData);
        } catch (Exception e) {
        }
    }
}
