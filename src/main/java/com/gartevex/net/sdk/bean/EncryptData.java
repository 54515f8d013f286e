/*
 * Bundles an alias, an encrypted string and an iv byte array, and carries them through a Parcel or
 * Java serialization. Fields are package-private with getters only, so after construction only
 * same-package code can change them. The parcel layout is alias, then encryptString, then the
 * length-prefixed byte array.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

public class EncryptData implements Parcelable, Serializable {


    private static final long serialVersionUID = 6325772086960229602L;

    String alias;
    String encryptString;
    byte[] iv;

    /**
     * Keeps the array reference as passed, so later changes the caller makes to that array show up
     * in this object.
     */
    public EncryptData(String alias, String encryptString, byte[] iv) {
        this.alias = alias;
        this.encryptString = encryptString;
        this.iv = iv;
    }

    protected EncryptData(Parcel in) {
        alias = in.readString();
        encryptString = in.readString();
        // createByteArray reads the length-prefixed array that writeByteArray wrote; a null array
        // written comes back as null.
        iv = in.createByteArray();
    }

    public String getAlias() {
        return alias;
    }

    public String getEncryptString() {
        return encryptString;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object's iv.
     */
    public byte[] getIv() {
        return iv;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(encryptString);
        dest.writeByteArray(iv);
    }

    public static final Creator<EncryptData> CREATOR = new Creator<EncryptData>() {
        @Override
        public EncryptData createFromParcel(Parcel in) {
            return new EncryptData(in);
        }

        @Override
        public EncryptData[] newArray(int size) {
            return new EncryptData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints encryptString and every iv byte in full; Arrays.toString yields "null" for a null
     * array.
     */
    @Override
    public String toString() {
        return "EncryptData{" +
                "alias='" + alias + '\'' +
                ", encryptString='" + encryptString + '\'' +
                ", iv=" + Arrays.toString(iv) +
                '}';
    }
}
