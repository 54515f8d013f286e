/*
 * Stand-in for the Baidu Navi SDK's GLInfoCache: remembers the GL version and renderer of the
 * device (in memory; the real one keeps them in preferences).
 */
package com.baidu.navisdk.util.common;

public class GLInfoCache {

    private static final GLInfoCache INSTANCE = new GLInfoCache();

    private String glVersion;
    private String glRenderer;

    public static GLInfoCache getInstance() {
        return INSTANCE;
    }

    public synchronized String getGlVersion() {
        return glVersion;
    }

    public synchronized String getGlRenderer() {
        return glRenderer;
    }

    public synchronized void saveGlInfo(String version, String renderer) {
        glVersion = version;
        glRenderer = renderer;
    }
}
