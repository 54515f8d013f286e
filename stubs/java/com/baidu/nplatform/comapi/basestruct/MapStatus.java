/*
 * Stand-in for the Baidu Navi SDK's map-engine MapStatus: the zoom level and the window rectangle
 * of the navigation map.
 */
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {

    /** Zoom level; -1 lets the engine choose. */
    public float level = 18;
    public WinRound winRound = new WinRound();

    public static class WinRound {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
