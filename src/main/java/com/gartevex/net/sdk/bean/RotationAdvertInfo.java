/*
 * Carries one rotation advert entry and passes it between Android components as a Parcel or
 * through Java serialization. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: the nested activity object, then hasActivity, imgUrl and sequence.
 * Changing the order on one side alone shifts every field after it.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * - @Name:    RotationAdvertInfo
 * - @Description:
 * - <p>
 * 轮播广告
 */
public class RotationAdvertInfo implements Parcelable, Serializable {

    /**
     * activity : {"id":0,"picture":"string","winningType":0}
     * hasActivity : 0
     * imgUrl : string
     * sequence : 0
     */


    private static final long serialVersionUID = -6872683855552838038L;
    /**
     * Written and read as a nested Parcelable, so its own class must round-trip through a Parcel
     * as well.
     */
    public AdvertInfo activity;
    public int hasActivity;
    public String imgUrl;
    public int sequence;


    public RotationAdvertInfo() {
    }

    protected RotationAdvertInfo(Parcel in) {
        // Passes AdvertInfo's class loader so the nested object's creator can be found while
        // unparcelling.
        activity = in.readParcelable(AdvertInfo.class.getClassLoader());
        hasActivity = in.readInt();
        imgUrl = in.readString();
        sequence = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<RotationAdvertInfo> CREATOR = new Creator<RotationAdvertInfo>() {
        @Override
        public RotationAdvertInfo createFromParcel(Parcel source) {
            return new RotationAdvertInfo(source);
        }

        @Override
        public RotationAdvertInfo[] newArray(int size) {
            return new RotationAdvertInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(activity, flags);
        dest.writeInt(hasActivity);
        dest.writeString(imgUrl);
        dest.writeInt(sequence);
    }
}
