/*
 * Stand-in for the Baidu Navi SDK's MultiTouch: the touch points of a multi-finger map gesture.
 */
package com.baidu.nplatform.comapi.map.gesture;

public class MultiTouch {

    public static class TouchPoint {
        public float x;
        public float y;

        public TouchPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
