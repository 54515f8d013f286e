package com.cyvotix.czpowerpile.event;

/**
 * 占位类
 */
public final class Placeholders {
    public Placeholders() {}

    public static class Signal {}

}
