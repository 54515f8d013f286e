/*
 * Carries app update content, url and version copied from the SDK's ApkUpdateInfo, Parcelable so
 * it can be flattened into a Parcel and rebuilt from it.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ApkUpdateInfo;

/**
 * Description : APP更新
 */
public class AppUpdateInfo implements Parcelable {

    /**
     * Fields start as empty strings, so the no-arg constructor and a null SDK object both leave ""
     * rather than null. Copying from a non-null SDK object or reading a parcel can still set null.
     */
    public String content = "";
    public String url = "";
    public String version = "";

    public AppUpdateInfo() {
    }

    /**
     * Reads content, url and version in the order writeToParcel writes them.
     */
    protected AppUpdateInfo(Parcel in) {
        content = in.readString();
        url = in.readString();
        version = in.readString();
    }

    public AppUpdateInfo(ApkUpdateInfo info) {
        if (info == null) {
            return;
        }

        content = info.content;
        url = info.url;
        version = info.version;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel in) {
            return new AppUpdateInfo(in);
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
