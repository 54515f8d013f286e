/*
 * Pairs an int with a label string and carries them through a Parcel, writing and reading the int
 * before the string.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterBean implements Parcelable{

    public int typeImg;
    public String typeStr;

    public PersonalCenterBean(int typeImg, String typeStr) {
        this.typeImg = typeImg;
        this.typeStr = typeStr;
    }

    /**
     * Must read typeImg before typeStr to mirror writeToParcel. Otherwise the int would be read
     * from string bytes.
     */
    protected PersonalCenterBean(Parcel in) {
        typeImg = in.readInt();
        typeStr = in.readString();
    }

    public static final Creator<PersonalCenterBean> CREATOR = new Creator<PersonalCenterBean>() {
        @Override
        public PersonalCenterBean createFromParcel(Parcel in) {
            return new PersonalCenterBean(in);
        }

        @Override
        public PersonalCenterBean[] newArray(int size) {
            return new PersonalCenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written as-is and not checked, so any value survives the round trip
        // unchanged.
        dest.writeInt(typeImg);
        dest.writeString(typeStr);
    }


}
