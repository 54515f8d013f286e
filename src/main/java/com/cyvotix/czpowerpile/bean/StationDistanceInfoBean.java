/*
 * Copies a station record from the SDK and converts its latitude and longitude strings to Baidu
 * map coordinates once. The converted values are stored as doubles, so later Parcel or Java
 * serialization carries them without converting again. The Parcel layout writes areaCode before
 * stationAddress, which differs from field declaration order, and both methods follow that layout.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.gartevex.net.sdk.bean.StationDistanceInfo;
import com.cyvotix.czpowerpile.util.CoordinateUtil;

import java.io.Serializable;

public class StationDistanceInfoBean implements Parcelable, Serializable {
    /**
     * A fixed stream id keeps Java serialization of this class stable when fields change.
     */
    private static final long serialVersionUID = -4301494170179063710L;

    public String id;
    public String stationName;
    public String stationAddress;
    public String areaCode;
    public String stationLatitude;//纬度
    public String stationLongitude;//经度

    public double stationLatBD;//百度纬度
    public double stationLngBD;//百度经度


    /**
     * A null source returns early, leaving strings null and both Baidu coordinates 0.0.
     */
    public StationDistanceInfoBean(StationDistanceInfo stationDistanceInfo) {
        if (stationDistanceInfo == null) {
            return;
        }

        this.id = stationDistanceInfo.id;
        this.areaCode = stationDistanceInfo.areaCode;
        this.stationName = stationDistanceInfo.stationName;
        this.stationAddress = stationDistanceInfo.stationAddress;
        this.stationLatitude = stationDistanceInfo.stationLatitude;
        this.stationLongitude = stationDistanceInfo.stationLongitude;

        // Null or empty strings become "0" so Double.valueOf does not fail on them. A station with
        // no coordinates is therefore converted from (0, 0). Text that is not a number still
        // throws NumberFormatException.
        String lat = TextUtils.isEmpty(stationLatitude) ? "0" : stationLatitude;
        String lng = TextUtils.isEmpty(stationLongitude) ? "0" : stationLongitude;
        // Only the converted point feeds stationLatBD and stationLngBD; the raw strings are kept
        // unchanged alongside.
        LatLng toBaiduLatLng = CoordinateUtil.toBaiduLatLng(Double.valueOf(lat), Double.valueOf(lng));

        this.stationLatBD = toBaiduLatLng.latitude;
        this.stationLngBD = toBaiduLatLng.longitude;
    }

    public StationDistanceInfoBean() {
    }

    /**
     * Reads in write order: id, name, areaCode, address, the two raw strings, then the two
     * doubles.
     */
    protected StationDistanceInfoBean(Parcel in) {
        id = in.readString();
        stationName = in.readString();
        areaCode = in.readString();
        stationAddress = in.readString();
        stationLatitude = in.readString();
        stationLongitude = in.readString();
        stationLatBD = in.readDouble();
        stationLngBD = in.readDouble();
    }

    public static final Creator<StationDistanceInfoBean> CREATOR = new Creator<StationDistanceInfoBean>() {
        @Override
        public StationDistanceInfoBean createFromParcel(Parcel in) {
            return new StationDistanceInfoBean(in);
        }

        @Override
        public StationDistanceInfoBean[] newArray(int size) {
            return new StationDistanceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the constructor above, including areaCode coming before stationAddress.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationName);
        dest.writeString(areaCode);
        dest.writeString(stationAddress);
        dest.writeString(stationLatitude);
        dest.writeString(stationLongitude);
        dest.writeDouble(stationLatBD);
        dest.writeDouble(stationLngBD);
    }
}
