/*
 * Copies the resultStatus, result and memo entries of a raw result map into fields. It then splits
 * result on '&' to pull out result_code, with surrounding double quotes removed. A null map leaves
 * every field null.
 */
package com.cyvotix.czpowerpile.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权返回结果的解析：resultStatus 为 9000 且 result 中的 result_code 为 200 代表授权成功
 */
public class AuthResult {

    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;

    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys other than the three known names are ignored, and their order in the map does not
        // matter.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // result 形如 success=true&result_code=200&auth_code=xxx
        if (!TextUtils.isEmpty(result)) {
            for (String value : result.split("&")) {
                // If several pairs start with result_code=, the last one wins. Example:
                // result_code="200" yields 200 after the prefix is cut and the quotes are
                // stripped.
                if (value.startsWith("result_code=")) {
                    resultCode = removeBrackets(value.substring("result_code=".length()));
                }
            }
        }
    }

    /**
     * Strips one leading and one trailing double quote independently, so a value quoted on one
     * side only loses just that quote.
     */
    private static String removeBrackets(String str) {
        if (str.startsWith("\"")) {
            str = str.replaceFirst("\"", "");
        }
        if (str.endsWith("\"")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
