/*
 * Turns an error code and a server message into text shown to the user. A non-empty server message
 * always wins. Otherwise errCodeTostring maps known codes to fixed or resource strings. For codes
 * it does not map, the two-argument form returns the original errMsg, which may be empty or null,
 * while the one-argument form falls back to the generic network error text.
 */
package com.cyvotix.czpowerpile.presenter.base;

import android.text.TextUtils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.gartevex.net.sdk.common.CommonError;

public class PresenterHelper {

    public static String handleErrCode(int code, String errMsg) {
        // Example: (-2, "busy") returns "busy", while (-2, "") returns the network-check text.
        if (!TextUtils.isEmpty(errMsg))
            return errMsg;
        String str = errCodeTostring(code);
        return str != null ? str : errMsg;
    }

    public static String handleErrCode(int code) {
        String str = errCodeTostring(code);
        return str != null ? str : ResourceUtils.getString(R.string.network_error);
    }

    private static String errCodeTostring(int code) {
        switch (code) {
            // These codes return null on purpose, like the default case, so callers use their own
            // fallback.
            case -106:
            case -220:
                return null;
            case -2:
                return ResourceUtils.getString(R.string.please_check_network_conn);
            case -1:
                return "服务器异常";
            case CommonError.NETWORK_FAIL_CODE:
                return ResourceUtils.getString(R.string.network_error);
            case CommonError.SERVER_ERROR_CODE:
                return ResourceUtils.getString(R.string.server_error);
            case CommonError.DATA_RESOLVE_ERROR:
                return "数据解析异常";
        }
        return null;
    }
}
