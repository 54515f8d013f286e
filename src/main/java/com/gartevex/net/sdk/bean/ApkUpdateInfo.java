/*
 * App update record holding a release's version, content text, URL and type, parcelable and
 * serializable. The Parcel constructor and writeToParcel share one field order, and CREATOR
 * rebuilds instances from that order.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApkUpdateInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = -7099803340488524264L;

    /**
     * "authId": "关联Id",
     * "content": "更新内容",
     * "id": 1,
     * "type": 1,//0pc 1android 2ios
     * "url": "网址",
     * "version": "v0.0.1",
     */

    public String authId;

    public String content;

    public int id;

    public int type;

    public String url;

    public String version;

    /**
     * Kept as a String, unlike the long timestamps of the other beans, and parcelled last.
     */
    public String updateTime;

    public ApkUpdateInfo() {
        
    }
    
    /**
     * Reads the seven fields by position in writeToParcel's order; any string written as null
     * comes back null.
     */
    protected ApkUpdateInfo(Parcel in) {
        authId = in.readString();
        content = in.readString();
        id = in.readInt();
        type = in.readInt();
        url = in.readString();
        version = in.readString();
        updateTime = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authId);
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(version);
        dest.writeString(updateTime);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<ApkUpdateInfo> CREATOR = new Creator<ApkUpdateInfo>() {
        @Override
        public ApkUpdateInfo createFromParcel(Parcel in) {
            return new ApkUpdateInfo(in);
        }

        @Override
        public ApkUpdateInfo[] newArray(int size) {
            return new ApkUpdateInfo[size];
        }
    };
}
