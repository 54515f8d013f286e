/*
 * Advertisement and splash-screen entry parcelled between components, with four timestamps held as
 * nullable Long. Each Long is written as a presence byte followed, only when that byte is 1, by
 * the long value. The constructor and writeToParcel must therefore keep both the field order and
 * this byte-then-value pairing in step. toString prints every field for logging.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdvertInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 4284184104566811653L;

    /**
     * Boxed so an absent timestamp survives parcelling as null instead of turning into 0.
     */
    public Long createTime;
    public Long endTime;
    //                    groupid=2,//充电组                    groupid=3,//合作伙伴                    groupid=4,//商户
    public int groupId;
    //是否发布 0：不发布， 1：发布
    public int publish;
    //是否闪屏首页 0： 不展示， 1：展示
    public int showHomepage;
    public String showHomepageImgUrl;
    public int id;
    public String imgUrl;
    public Long startTime;
    //数据状态：1启用，3删除（CommonField）
    public int status;
    public String title;
    public Long updateTime;
    //链接跳转题
    public String url;

    /**
     * Reads in writeToParcel's order; for each nullable Long a 0 byte means null and nothing more
     * is consumed, any other byte means a long follows.
     */
    protected AdvertInfo(Parcel in) {
        // Example: a null createTime was written as the single byte 0, so this branch sets null
        // and the next read is already the endTime marker.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            endTime = null;
        } else {
            endTime = in.readLong();
        }
        groupId = in.readInt();
        publish = in.readInt();
        showHomepage = in.readInt();
        showHomepageImgUrl = in.readString();
        id = in.readInt();
        imgUrl = in.readString();
        if (in.readByte() == 0) {
            startTime = null;
        } else {
            startTime = in.readLong();
        }
        status = in.readInt();
        title = in.readString();
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        url = in.readString();
    }

    public static final Creator<AdvertInfo> CREATOR = new Creator<AdvertInfo>() {
        @Override
        public AdvertInfo createFromParcel(Parcel in) {
            return new AdvertInfo(in);
        }

        @Override
        public AdvertInfo[] newArray(int size) {
            return new AdvertInfo[size];
        }
    };

    /**
     * String fields are wrapped in single quotes and null Longs print as null, for example
     * createTime=null, title='x'.
     */
    @Override
    public String toString() {
        return "AdvertInfo{" +
                "createTime=" + createTime +
                ", endTime=" + endTime +
                ", groupId=" + groupId +
                ", publish=" + publish +
                ", showHomepage=" + showHomepage +
                ", showHomepageImgUrl='" + showHomepageImgUrl + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", startTime=" + startTime +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", updateTime=" + updateTime +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Order mirrors the Parcel constructor exactly; ints, strings and presence bytes are all
     * positional.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong takes a primitive, so a null value cannot be written directly and is signalled
        // by the 0 marker instead.
        if (createTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(createTime);
        }
        if (endTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(endTime);
            
        }
        parcel.writeInt(groupId);
        parcel.writeInt(publish);
        parcel.writeInt(showHomepage);
        parcel.writeString(showHomepageImgUrl);
        parcel.writeInt(id);
        parcel.writeString(imgUrl);
        if (startTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(startTime);
        }
        parcel.writeInt(status);
        parcel.writeString(title);
        if (updateTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(updateTime);
        }
        parcel.writeString(url);
    }
}
