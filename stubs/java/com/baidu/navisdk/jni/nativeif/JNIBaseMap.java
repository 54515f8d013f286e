/*
 * Stand-in for the Baidu Navi SDK's JNIBaseMap, the native map engine's GL entry points. No
 * native engine here: nothing is drawn or animated, so GLDraw answers 0 (no further frame needed).
 */
package com.baidu.navisdk.jni.nativeif;

public class JNIBaseMap {

    public static void GLInit() {
    }

    public static void GLResize(int width, int height, int left, int top, int flags) {
    }

    public static void UpdateNeedRender(boolean need) {
    }

    public static int GLDraw() {
        return 0;
    }
}
