/*
 * Holds four location strings, city, country, operator and province. They are parcelled in
 * declaration order and read back by the protected constructor in the same order, and toString
 * renders them for display or logs.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CloudLocation implements Parcelable, Serializable {

    private static final long serialVersionUID = 1869208950513601747L;

    public String city;
    public String country;
    public String operator;
    public String province;

    public CloudLocation() {

    }

    /**
     * Each readString pairs with one writeString at the same position, and a null written comes
     * back as null.
     */
    protected CloudLocation(Parcel in) {
        city = in.readString();
        country = in.readString();
        operator = in.readString();
        province = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(operator);
        dest.writeString(province);
    }

    public static final Creator<CloudLocation> CREATOR = new Creator<CloudLocation>() {
        @Override
        public CloudLocation createFromParcel(Parcel in) {
            return new CloudLocation(in);
        }

        @Override
        public CloudLocation[] newArray(int size) {
            return new CloudLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps each value in single quotes, so a null shows as 'null' and an empty string as ''. For
     * example, city "X" with the rest null gives CloudLocation{city='X', country='null',
     * operator='null', province='null'}.
     */
    @Override
    public String toString() {
        return "CloudLocation{" +
                "city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", operator='" + operator + '\'' +
                ", province='" + province + '\'' +
                '}';
    }
}
