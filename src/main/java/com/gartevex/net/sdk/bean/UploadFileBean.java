/*
 * Holds an upload response: a status code, a message and a list of saved-file entries, each with a
 * storage path and an earlier file name. Both the outer bean and the nested UrlFile implement
 * Parcelable. The outer one writes its list with writeTypedList, which calls each entry's
 * writeToParcel, and reading rebuilds the list through UrlFile.CREATOR. Unlike most of the beans
 * alongside it, it does not implement Serializable.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UploadFileBean implements Parcelable {

    /**
     * code : 200
     * message : string
     */

    public int code;
    public String message;
    /**
     * May be null; a null list is written as a marker and comes back as null, not as an empty
     * list.
     */
    public ArrayList<UrlFile> data;


    @Override
    public String toString() {
        // data prints through ArrayList.toString, and UrlFile does not override toString, so each
        // entry shows as its class name and hash.
        return "UploadFileBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One saved file, parcelled as savePath then oldname.
     */
    public static class UrlFile implements Parcelable {

        public String savePath;
        public String oldname;

        public UrlFile() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.savePath);
            dest.writeString(this.oldname);
        }

        protected UrlFile(Parcel in) {
            this.savePath = in.readString();
            this.oldname = in.readString();
        }

        public static final Creator<UrlFile> CREATOR = new Creator<UrlFile>() {
            @Override
            public UrlFile createFromParcel(Parcel source) {
                return new UrlFile(source);
            }

            @Override
            public UrlFile[] newArray(int size) {
                return new UrlFile[size];
            }
        };
    }

    public UploadFileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeTypedList(this.data);
    }

    protected UploadFileBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Must use UrlFile.CREATOR so that each element is rebuilt in the same field order
        // UrlFile.writeToParcel used.
        this.data = in.createTypedArrayList(UrlFile.CREATOR);
    }

    public static final Creator<UploadFileBean> CREATOR = new Creator<UploadFileBean>() {
        @Override
        public UploadFileBean createFromParcel(Parcel source) {
            return new UploadFileBean(source);
        }

        @Override
        public UploadFileBean[] newArray(int size) {
            return new UploadFileBean[size];
        }
    };
}
