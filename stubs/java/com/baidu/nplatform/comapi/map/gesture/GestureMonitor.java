/*
 * Stand-in for the Baidu Navi SDK's GestureMonitor: reports finished map gestures to the SDK's
 * statistics, which the stand-in does not keep.
 */
package com.baidu.nplatform.comapi.map.gesture;

public class GestureMonitor {

    public void finish() {
    }
}
