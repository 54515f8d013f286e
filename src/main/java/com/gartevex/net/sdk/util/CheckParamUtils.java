/*
 * Checks request parameters: a zone format check, and emptiness checks treating null, the empty
 * string or an empty List as missing. The callback overloads run the same check and, when
 * something is missing, report a request-parameter error through onError before returning true.
 */
package com.gartevex.net.sdk.util;

import android.text.TextUtils;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.common.CommonError;

import java.util.List;

/**
 * 验证相关
 */

public class CheckParamUtils {

    /**
     * 检测区域
     */
    public static boolean isZone(String zone) {
        if (TextUtils.isEmpty(zone)) {
            return false;
        }
        // matches needs the whole string to be exactly four digits: "0123" passes, "123" and
        // "12345" fail.
        return zone.matches("\\d{4}");
    }

    /**
     * 判断参数是否是""或者null
     */
    public static boolean isParamEmpty(Object... strings) {

        // Calling with no arguments, or with a null array, counts as empty.
        if (strings == null || strings.length == 0) {
            return true;
        }

        for (Object s : strings) {

            if (s == null) {
                return true;
            }

            if ("".equals(s)) {
                return true;
            }

            // Only a List has its contents inspected; whitespace strings, arrays and other
            // collections count as present.
            if (s instanceof List) {
                List l = (List) s;
                if (isListEmpty(l)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isParamEmpty(ICallback callback, Object... objects) {

        // A null callback returns true without checking objects, and no error is reported since
        // there is nowhere to send it.
        if (callback == null) {
            return true;
        }

        boolean result = isParamEmpty(objects);
        if (callback != null && result) {
            ErrorMessage message = ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG);
            callback.onError(message);
        }

        return result;
    }

    /**
     * Same rule as the ICallback overload, reporting through ISDKCallback.
     */
    public static boolean isParamEmpty(ISDKCallback callback, Object... objects) {

        if (callback == null) {
            return true;
        }

        boolean result = isParamEmpty(objects);
        if (callback != null && result) {
            ErrorMessage message = ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG);
            callback.onError(message);
        }

        return result;
    }

    private static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
