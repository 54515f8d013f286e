/*
 * Stand-in for the Baidu Location SDK's LocationClient, the device's position: when started (and
 * on requestLocation, and every scanSpan ms while started when the option's scanSpan is 1000 or
 * more, as the real SDK's continuous mode does) it hands the registered listeners, on the main
 * thread, the position set with setPosition (BD-09; default 22.54, 114.05 in Shenzhen's Futian
 * district), as a network fix in the option's coordinate type. Address, place description and
 * nearby places are worked out from the stand-in's place data (the nearest known place within
 * 50 km), when the option asks for them.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationClient {

    public static final double DEFAULT_LATITUDE = 22.54;
    public static final double DEFAULT_LONGITUDE = 114.05;

    private static volatile double latitude = DEFAULT_LATITUDE;
    private static volatile double longitude = DEFAULT_LONGITUDE;

    private static final Pattern STREET = Pattern.compile("^(?:.+?街道)?(.+?)(\\d+号)?$");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Where the device is (BD-09 latitude/longitude); what started clients hand back from now on. */
    public static void setPosition(double latitude, double longitude) {
        LocationClient.latitude = latitude;
        LocationClient.longitude = longitude;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            throw new IllegalStateException("please set a non-null listener");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
        deliver();
        mainHandler.removeCallbacks(periodic);
        if (option.scanSpan >= 1000) {
            mainHandler.postDelayed(periodic, option.scanSpan);
        }
    }

    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (started && option.scanSpan >= 1000) {
                deliver();
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: a position is on its way; 1: the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    private void deliver() {
        final BDLocation location = locate(new LatLng(latitude, longitude), option);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    static BDLocation locate(LatLng bd09, LocationClientOption option) {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Every fix is reported as a successful network fix with a fixed 40 m radius, whatever the
        // option asks for, where the real SDK reports the actual source (GPS, network, offline or
        // a failure code) and its accuracy.
        location.locType = BDLocation.TypeNetWorkLocation;
        location.locTypeDescription = "NetWork location successful!";
        location.radius = 40.0f;
        // Any coordinate type but "gcj02" (case ignored), "bd09" and null included, gets BD-09
        // latitude and longitude labelled bd09ll, where the real SDK gives Baidu Mercator values
        // for "bd09".
        if ("gcj02".equalsIgnoreCase(option.coorType)) {
            LatLng gcj = bdToGcj(bd09);
            location.latitude = gcj.latitude;
            location.longitude = gcj.longitude;
            location.coorType = "gcj02";
        } else {
            location.latitude = bd09.latitude;
            location.longitude = bd09.longitude;
            location.coorType = "bd09ll";
        }
        PlaceTable.Place nearest = PlaceTable.nearest(bd09);
        boolean known = nearest != null && DistanceUtil.getDistance(bd09, nearest.location) <= 50000;
        if (option.needAddress && known) {
            location.country = "中国";
            location.countryCode = "0";
            location.province = nearest.province;
            location.city = nearest.city;
            location.cityCode = String.valueOf(nearest.cityCode);
            location.district = nearest.district;
            String rest = nearest.address.substring(nearest.district.length());
            int join = rest.indexOf('与');
            Matcher matcher = STREET.matcher(join > 0 ? rest.substring(0, join) : rest);
            if (matcher.matches()) {
                location.street = matcher.group(1);
                location.streetNumber = matcher.group(2) == null ? "" : matcher.group(2);
            }
            location.addrStr = location.country + nearest.province
                    + (nearest.province.equals(nearest.city) ? "" : nearest.city) + nearest.address;
        }
        if (option.needLocationDescribe && known) {
            location.locationDescribe = "在" + nearest.name + "附近";
        }
        if (option.needLocationPoiList) {
            location.poiList = new ArrayList<>();
            for (PlaceTable.Place place : PlaceTable.near(bd09, 2000)) {
                double distance = DistanceUtil.getDistance(bd09, place.location);
                location.poiList.add(new Poi(place.uid, place.name, 1.0 - distance / 2000));
            }
        }
        return location;
    }

    /** BD-09 to GCJ-02, the inverse of the map SDK's COMMON conversion. */
    private static LatLng bdToGcj(LatLng bd) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
