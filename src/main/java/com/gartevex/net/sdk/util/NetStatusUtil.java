/*
 * Reports the device's connection type as a numeric code and its local IP address, both based on
 * the active network that ConnectivityManager returns. GetNetype and getIPAndAddress each query
 * that manager on their own. On Wi-Fi the address comes from WifiManager as a packed int, which
 * intIP2StringIP formats; on mobile it comes from a scan of all network interfaces. Every public
 * method swallows failures and falls back to a code of 3 or a null address instead of throwing.
 */
package com.gartevex.net.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * 网络状态获取工具类
 */
public class NetStatusUtil {
    /**
     * 获取 ConnectivityManager 对象
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 获取网络类型
     * @param context
     * @return 1: WIFI，2: 移动网络，3: 无连接、其他类型或出错
     */
    public static int GetNetype(Context context) {
        // Starts at 2, the mobile code: every mobile connection reports 2 whatever its extra info
        // says, and any exception in the body gives 3.
        int netType = 2;
        try {
            NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
            // No active network means no connection, so 3 is returned before the type is read.
            if (networkInfo == null) {
                return 3;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                    netType = 2;
                } else {
                    netType = 2;
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else {
                netType = 3;
            }
        } catch (Exception e) {
            netType = 3;
        }
        return netType;
    }

    /**
     * Returns the dotted IPv4 address of the active connection, or null when there is none, it is
     * not connected, its type is neither Wi-Fi nor mobile, or any step throws.
     */
    public static String getIPAndAddress(Context context) {
        String currentIp = null;
        try {
            NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // WifiManager packs the address into an int with the first octet in the lowest
                    // byte, which is the order intIP2StringIP unpacks.
                    int ipAddress = wifiInfo.getIpAddress();
                    currentIp = intIP2StringIP(ipAddress);
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // On mobile this takes the first non-loopback IPv4 address of any interface,
                    // not specifically the mobile one.
                    currentIp = getLocalIpV4Address();
                }
            }
        } catch (Exception e) {
        }
        return currentIp;
    }

    /**
     * 将得到的int类型的IP转换为String类型
     */
    private static String intIP2StringIP(int ip) {
        // Reads bytes from low to high, e.g. 0x0100A8C0 gives 192.168.0.1. The last shift is
        // unsigned, so a top byte of 128 or more prints as a positive number.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >>> 24);
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback. Returns null if there is none or the interface list cannot be read.
     */
    public static String getLocalIpV4Address() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }

    /**
     * Returns the first address of either family that is neither loopback nor link-local, so an
     * IPv4 address listed earlier is returned as is. Returns null if nothing qualifies or listing
     * fails.
     */
    public static String getLocalIpV6Address() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        if (!addr.isLinkLocalAddress()) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }
}
