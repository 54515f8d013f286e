/*
 * Describes one vehicle brand: its creation time, id, initial letter, logo URL and name. It is
 * passed as a Parcel or through Java serialization. The only constructor reads from a Parcel, in
 * the same order writeToParcel writes.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleBrandInfo implements Parcelable, Serializable {


    private static final long serialVersionUID = -810716858022345656L;
    /**
     * createTime : 1572936682641
     * id : 1
     * initials : A
     * logoUrl : string
     * name : string
     */

    public long createTime;
    public int id;
    public String initials;
    public String logoUrl;
    public String name;

    protected VehicleBrandInfo(Parcel in) {
        // createTime is a long, so both sides use writeLong and readLong; using the int methods on
        // either side would misalign every field after it.
        createTime = in.readLong();
        id = in.readInt();
        initials = in.readString();
        logoUrl = in.readString();
        name = in.readString();
    }

    public static final Creator<VehicleBrandInfo> CREATOR = new Creator<VehicleBrandInfo>() {
        @Override
        public VehicleBrandInfo createFromParcel(Parcel source) {
            return new VehicleBrandInfo(source);
        }

        @Override
        public VehicleBrandInfo[] newArray(int size) {
            return new VehicleBrandInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeInt(id);
        dest.writeString(initials);
        dest.writeString(logoUrl);
        dest.writeString(name);
    }
}
