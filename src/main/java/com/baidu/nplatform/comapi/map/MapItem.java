/*
 * Holds one map overlay item: its point, title, snippet, icon, anchor, label, coordinate type and
 * extra Bundles. The constructor fills the defaults and setIcon and addBundle change them.
 */
package com.baidu.nplatform.comapi.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MapItem {

    /**
     * 覆盖物坐标低
     * <p/>
     * CoordType_BD09LL -- 百度经纬度坐标
     * <p/>
     * CoordType_BD09   -- 百度墨卡托坐标
     */
    public enum CoordType {
        CoordType_BD09LL,
        CoordType_BD09
    }

    protected GeoPoint geoPoint;
    protected String title;
    protected String snippet;
    private Drawable icon;
    private int anchorMode;
    private float anchorX;
    private float anchorY;
    private String label;
    private ArrayList<Bundle> bundles;
    /**
     * Defaults to Baidu Mercator, and no shown method changes it.
     */
    private CoordType coordType = CoordType.CoordType_BD09;

    /**
     * constructor. call {@link #setIcon(Drawable)} to set drawable .
     */
    public MapItem(GeoPoint point, String title, String snippet) {
        this.geoPoint = point;
        this.title = title;
        this.snippet = snippet;
        // The icon starts null until setIcon is called, as the constructor's doc asks.
        icon = null;
        anchorMode = 2;
        label = "";

        anchorX = 0.5f;
        anchorY = 1.0f;

        // The list starts empty, and addBundle still recreates it if it is ever null.
        this.bundles = new ArrayList<Bundle>();
    }

    // set icon drawable
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * add bundle
     */
    public void addBundle(Bundle bundle) {
        // Lazily restores the list so addBundle cannot fail on a null field; null Bundles are
        // appended as they are.
        if (this.bundles == null) {
            this.bundles = new ArrayList<Bundle>();
        }
        this.bundles.add(bundle);
    }
}
