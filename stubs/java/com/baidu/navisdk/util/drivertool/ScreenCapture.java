/*
 * Stand-in for the Baidu Navi SDK's ScreenCapture: captures frames of the navigation map for the
 * driver tool, which the stand-in keeps off; it captures nothing.
 */
package com.baidu.navisdk.util.drivertool;

public class ScreenCapture {

    private static final ScreenCapture INSTANCE = new ScreenCapture();

    public static ScreenCapture getInstance() {
        return INSTANCE;
    }

    public void capture(int width, int height, int type) {
    }
}
