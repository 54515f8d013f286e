/*
 * Stand-in for the Baidu Navi SDK's JarUtils: the resources the SDK's images are loaded from (the
 * app's, once the navi manager is initialised; the system's before).
 */
package com.baidu.navisdk.util.jar;

import android.content.res.Resources;

public class JarUtils {

    private static Resources resources;

    public static void setResources(Resources res) {
        resources = res;
    }

    public static Resources getResources() {
        return resources != null ? resources : Resources.getSystem();
    }
}
