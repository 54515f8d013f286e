/*
 * One points-history entry (creation time, description, type, amount, id), converted from the
 * SDK's AccountIntegralDetail and transportable both as a Parcelable and through Java
 * serialization. IntegralDetailJSON builds its list from these. The Parcel constructor and
 * writeToParcel share a fixed order of long, string, int, long, long.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountIntegralDetail;

import java.io.Serializable;

public class IntegralDetailInfoBean implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits;
     * changing it makes stored objects fail to deserialize.
     */
    private static final long serialVersionUID = -6792784398026966424L;
    /** 创建时间 */
    private long createTime;
    /** 描述 */
    private String describe;
    /** 类型 */
    private int type;
    /** 数量 */
    private long number;
    /** id */
    private long id;

    /**
     * number and id arrive as int and are widened to long, so values above Integer.MAX_VALUE must
     * be set through the setters.
     */
    public IntegralDetailInfoBean(long createTime, String describe, int type, int number, int id) {
        this.createTime = createTime;
        this.describe = describe;
        this.type = type;
        this.number = number;
        this.id = id;
    }

    /**
     * A null detail yields an object with createTime, type, number and id at 0 and describe null,
     * rather than throwing.
     */
    public IntegralDetailInfoBean(AccountIntegralDetail detail) {
        if (detail == null) {
            return;
        }
        this.createTime = detail.createTime;
        this.describe = detail.describe;
        this.type = detail.type;
        this.number = detail.number;
        this.id = detail.id;
    }

    protected IntegralDetailInfoBean(Parcel in) {
        createTime = in.readLong();
        describe = in.readString();
        type = in.readInt();
        number = in.readLong();
        id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(describe);
        dest.writeInt(type);
        dest.writeLong(number);
        dest.writeLong(id);
    }

    /**
     * Builds a one-line debug string with all five fields, e.g. IntegralDetailInfo{createTime=0,
     * describe='null', type=0, number=0, id=0} for an instance built from null.
     */
    @Override
    public String toString() {
        return "IntegralDetailInfo{" +
                "createTime=" + createTime +
                ", describe='" + describe + '\'' +
                ", type=" + type +
                ", number=" + number +
                ", id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralDetailInfoBean> CREATOR = new Creator<IntegralDetailInfoBean>() {
        @Override
        public IntegralDetailInfoBean createFromParcel(Parcel in) {
            return new IntegralDetailInfoBean(in);
        }

        @Override
        public IntegralDetailInfoBean[] newArray(int size) {
            return new IntegralDetailInfoBean[size];
        }
    };

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
