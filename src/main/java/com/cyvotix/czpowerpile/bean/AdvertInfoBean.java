/*
 * Copies an advert record from the SDK into a Parcelable bean. The four timestamps are boxed Longs
 * that may be null, so each is written as a flag byte followed by the long only when present. The
 * ints and Strings are written directly. writeToParcel and the Parcel constructor must walk the
 * fields in one identical order. This bean is also carried inside ActivityRotationInfoBean's
 * parcel.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AdvertInfo;

/**
 * Description : 广告
 */
public class AdvertInfoBean implements Parcelable {

    public Long createTime;
    public Long endTime;
    public int id;
    public String imgUrl;
    public Long startTime;
    public int status;
    public String title;
    public Long updateTime;
    public String url;
    public int groupId;
    public int publish;
    public int showHomepage;
    public String showHomepageImgUrl;

    public AdvertInfoBean() {
    }

    /**
     * Null input returns early with every field at its default. Otherwise each field is copied,
     * and the timestamps are copied as references, so a null time stays null.
     */
    public AdvertInfoBean(AdvertInfo advertInfo) {
        if (advertInfo == null) {
            return;
        }

        createTime = advertInfo.createTime;
        endTime = advertInfo.endTime;
        id = advertInfo.id;
        imgUrl = advertInfo.imgUrl;
        startTime = advertInfo.startTime;
        status = advertInfo.status;
        title = advertInfo.title;
        updateTime = advertInfo.updateTime;
        url = advertInfo.url;
        groupId = advertInfo.groupId;
        publish = advertInfo.publish;
        showHomepage = advertInfo.showHomepage;
        showHomepageImgUrl = advertInfo.showHomepageImgUrl;
    }

    /**
     * Each nullable time is read as a flag byte, where 0 means null and no long follows, then the
     * long. Ints and Strings between them must stay in the same positions as in writeToParcel.
     */
    protected AdvertInfoBean(Parcel in) {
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
        groupId = in.readInt();
        publish = in.readInt();
        showHomepage = in.readInt();
        showHomepageImgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong would unbox a null Long and throw, so a null time is written as a lone 0 byte.
        // For example, a null endTime with startTime 1000 writes byte 0, then later byte 1
        // followed by long 1000.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (endTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endTime);
        }
        dest.writeInt(id);
        dest.writeString(imgUrl);
        if (startTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startTime);
        }
        dest.writeInt(status);
        dest.writeString(title);
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeString(url);
        dest.writeInt(groupId);
        dest.writeInt(publish);
        dest.writeInt(showHomepage);
        dest.writeString(showHomepageImgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertInfoBean> CREATOR = new Creator<AdvertInfoBean>() {
        @Override
        public AdvertInfoBean createFromParcel(Parcel in) {
            return new AdvertInfoBean(in);
        }

        @Override
        public AdvertInfoBean[] newArray(int size) {
            return new AdvertInfoBean[size];
        }
    };
}
