/*
 * Stand-in for the Baidu Navi SDK's DriverToolManager: the SDK's test-drive recording tool,
 * switched off (it is an internal tool of the SDK's makers).
 */
package com.baidu.navisdk.util.drivertool;

public class DriverToolManager {

    public static boolean enabled;
    public static boolean captureEnabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
