/*
 * Carries the parameters of a red-packet information request as seven string fields. It moves them
 * between Android components as a Parcel or through Java serialization. The public constructor or
 * the setters fill the fields, and writeToParcel flattens them in a fixed order. CREATOR rebuilds
 * an instance by reading them back in that same order through the Parcel constructor.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description: 红包信息请求参数
 */
public class BonusInfoBean implements Parcelable, Serializable {

    /**
     * Fixed version id, so serialized instances stay readable for as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = -2854978226037905108L;

    /**
     * Every field is a String, so page and size are held as text rather than numbers, and any
     * field may be null.
     */
    public String outTradeId;
    public String page;
    public String queryType;
    public String size;
    public String staus;
    public String userId;
    public String userToken;

    public BonusInfoBean(String outTradeId, String page, String queryType, String size, String staus, String userId, String userToken) {
        this.outTradeId = outTradeId;
        this.page = page;
        this.queryType = queryType;
        this.size = size;
        this.staus = staus;
        this.userId = userId;
        this.userToken = userToken;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so swapping two lines in either method would silently put values into the wrong
     * fields.
     */
    protected BonusInfoBean(Parcel in) {
        outTradeId = in.readString();
        page = in.readString();
        queryType = in.readString();
        size = in.readString();
        staus = in.readString();
        userId = in.readString();
        userToken = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null, so nulls survive the
        // round trip.
        dest.writeString(outTradeId);
        dest.writeString(page);
        dest.writeString(queryType);
        dest.writeString(size);
        dest.writeString(staus);
        dest.writeString(userId);
        dest.writeString(userToken);
    }

    public static final Creator<BonusInfoBean> CREATOR = new Creator<BonusInfoBean>() {
        @Override
        public BonusInfoBean createFromParcel(Parcel in) {
            // The framework calls this to rebuild an instance from data written by writeToParcel.
            return new BonusInfoBean(in);
        }

        @Override
        public BonusInfoBean[] newArray(int size) {
            // Array factory used by the framework when unparceling arrays of this type; the slots
            // start as null.
            return new BonusInfoBean[size];
        }
    };

    public String getOutTradeId() {
        return outTradeId;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes; for example, a null page appears as
        // page='null'.
        return "BonusInfoBean{" +
                "outTradeId='" + outTradeId + '\'' +
                ", page='" + page + '\'' +
                ", queryType='" + queryType + '\'' +
                ", size='" + size + '\'' +
                ", staus='" + staus + '\'' +
                ", userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
