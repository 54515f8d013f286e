/*
 * Stand-in for the Baidu Map SDK's ScaleAnimation: a marker scale animation through the given
 * scale factors; the last one is the scale the marker ends at.
 */
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {

    private final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales == null ? new float[0] : scales.clone();
    }

    /** The scale the marker has once the animation has run. */
    public float getEndScale() {
        return scales.length == 0 ? 1.0f : scales[scales.length - 1];
    }
}
