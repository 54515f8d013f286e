/*
 * Holds the profile fields of a QQ user-info response for Gson and for Parcel or Java
 * serialization. @SerializedName maps snake_case JSON keys onto camel-case fields. Unannotated
 * fields are matched by their own names. writeToParcel and the Parcel constructor handle all 22
 * fields in the same order, with the three int fields at fixed positions among the strings.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QQLoginUserInfo implements Parcelable,Serializable {

    public int ret;
    public String msg;
    /**
     * Gson fills isLost from the JSON key "is_lost"; without this annotation it would look for
     * "isLost" and leave the field 0.
     */
    @SerializedName("is_lost")
    public int isLost;
    public String nickname;
    public String gender;
    /**
     * Maps "gender_type" onto genderType; the plain gender string is a separate field matched by
     * its own name.
     */
    @SerializedName("gender_type")
    public int genderType;
    public String province;
    public String city;
    public String year;
    public String constellation;
    public String figureurl;
    /**
     * Each figureurl variant gets its own annotation. The keys "figureurl_1" and "figureurl_qq_1"
     * land in figureurl1 and figureurlQq1 respectively.
     */
    @SerializedName("figureurl_1")
    public String figureurl1;
    @SerializedName("figureurl_2")
    public String figureurl2;
    @SerializedName("figureurl_qq_1")
    public String figureurlQq1;
    @SerializedName("figureurl_qq_2")
    public String figureurlQq2;
    @SerializedName("figureurl_qq")
    public String figureurlQq;
    @SerializedName("figureurl_type")
    public String figureurlType;
    /**
     * The annotation repeats the field's own name, so Gson matches the same key it would without
     * it.
     */
    @SerializedName("is_yellow_vip")
    public String is_yellow_vip;
    public String vip;
    /**
     * Unannotated snake_case fields such as this one are matched only by the exact key
     * "yellow_vip_level".
     */
    public String yellow_vip_level;
    public String level;
    public String is_yellow_year_vip;


    /**
     * Writes ret, isLost and genderType as ints and everything else as strings. The constructor
     * below reads them at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ret);
        dest.writeString(this.msg);
        dest.writeInt(this.isLost);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeInt(this.genderType);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.year);
        dest.writeString(this.constellation);
        dest.writeString(this.figureurl);
        dest.writeString(this.figureurl1);
        dest.writeString(this.figureurl2);
        dest.writeString(this.figureurlQq1);
        dest.writeString(this.figureurlQq2);
        dest.writeString(this.figureurlQq);
        dest.writeString(this.figureurlType);
        dest.writeString(this.is_yellow_vip);
        dest.writeString(this.vip);
        dest.writeString(this.yellow_vip_level);
        dest.writeString(this.level);
        dest.writeString(this.is_yellow_year_vip);
    }

    public QQLoginUserInfo() {
    }

    /**
     * Reads all 22 fields in the write order. Inserting a field in one method but not the other
     * misaligns every later field.
     */
    protected QQLoginUserInfo(Parcel in) {
        this.ret = in.readInt();
        this.msg = in.readString();
        this.isLost = in.readInt();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.genderType = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.year = in.readString();
        this.constellation = in.readString();
        this.figureurl = in.readString();
        this.figureurl1 = in.readString();
        this.figureurl2 = in.readString();
        this.figureurlQq1 = in.readString();
        this.figureurlQq2 = in.readString();
        this.figureurlQq = in.readString();
        this.figureurlType = in.readString();
        this.is_yellow_vip = in.readString();
        this.vip = in.readString();
        this.yellow_vip_level = in.readString();
        this.level = in.readString();
        this.is_yellow_year_vip = in.readString();
    }

    /**
     * Parcelable.Creator here is the same type as the bare Creator used in the sibling beans, only
     * written with its qualified name.
     */
    public static final Parcelable.Creator<QQLoginUserInfo> CREATOR = new Parcelable.Creator<QQLoginUserInfo>() {
        @Override
        public QQLoginUserInfo createFromParcel(Parcel in) {
            return new QQLoginUserInfo(in);
        }

        @Override
        public QQLoginUserInfo[] newArray(int size) {
            return new QQLoginUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
