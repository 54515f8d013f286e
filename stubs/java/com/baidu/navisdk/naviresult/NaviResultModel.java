/*
 * Stand-in for the Baidu Navi SDK's NaviResultModel: whether the end-of-navigation summary is on
 * screen; the stand-in never shows it.
 */
package com.baidu.navisdk.naviresult;

public class NaviResultModel {

    private static final NaviResultModel INSTANCE = new NaviResultModel();

    public static NaviResultModel getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }
}
