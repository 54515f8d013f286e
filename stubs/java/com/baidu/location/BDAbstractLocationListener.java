/*
 * Stand-in for the Baidu Location SDK's BDAbstractLocationListener: receives the positions a
 * LocationClient hands back.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
