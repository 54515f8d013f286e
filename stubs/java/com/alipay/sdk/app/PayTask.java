/*
 * Stand-in for the Alipay SDK's PayTask, with the Alipay cashier played by the stand-in: nothing
 * is paid. payV2 answers as the cashier does when the user leaves without paying: resultStatus
 * 6001 ("用户中途取消").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Call off the main thread, as the real one must be. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
