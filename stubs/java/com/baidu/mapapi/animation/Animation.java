/*
 * Stand-in for the Baidu Map SDK's marker Animation: keeps its duration and listener; a Marker
 * "plays" it at once (no renderer here), telling the listener it started and ended.
 */
package com.baidu.mapapi.animation;

public abstract class Animation {

    long duration;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Called by the Marker that plays this animation. */
    public void play() {
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
