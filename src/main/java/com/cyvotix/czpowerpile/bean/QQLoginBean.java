/*
 * Holds the fields of a QQ login response, including openid, tokens, expiry values and cost
 * timings. The holder can travel both through an Android Parcel and through Java serialization.
 * writeToParcel and the Parcel constructor handle all fifteen fields in declaration order, with
 * expires_time as the only long.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 */
public class QQLoginBean implements Parcelable, Serializable{

    public int ret;
    public String openid;
    public String access_token;
    public String pay_token;
    public int expires_in;
    public String code;
    public String proxy_code;
    public int proxy_expires_in;
    public String pf;
    public String pfkey;
    public String msg;
    public int login_cost;
    public int query_authority_cost;
    public int authority_cost;
    //过期时间
    public long expires_time;

    /**
     * Ints and strings are written in field declaration order, with expires_time last as a long.
     * The Parcel constructor relies on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ret);
        dest.writeString(this.openid);
        dest.writeString(this.access_token);
        dest.writeString(this.pay_token);
        dest.writeInt(this.expires_in);
        dest.writeString(this.code);
        dest.writeString(this.proxy_code);
        dest.writeInt(this.proxy_expires_in);
        dest.writeString(this.pf);
        dest.writeString(this.pfkey);
        dest.writeString(this.msg);
        dest.writeInt(this.login_cost);
        dest.writeInt(this.query_authority_cost);
        dest.writeInt(this.authority_cost);
        dest.writeLong(this.expires_time);
    }

    /**
     * Leaves ints and expires_time at 0 and strings null until they are assigned from outside.
     */
    public QQLoginBean() {
    }

    /**
     * Reads back the same fifteen values in the write order. Adding a field to only one of the two
     * methods shifts every later read.
     */
    protected QQLoginBean(Parcel in) {
        this.ret = in.readInt();
        this.openid = in.readString();
        this.access_token = in.readString();
        this.pay_token = in.readString();
        this.expires_in = in.readInt();
        this.code = in.readString();
        this.proxy_code = in.readString();
        this.proxy_expires_in = in.readInt();
        this.pf = in.readString();
        this.pfkey = in.readString();
        this.msg = in.readString();
        this.login_cost = in.readInt();
        this.query_authority_cost = in.readInt();
        this.authority_cost = in.readInt();
        this.expires_time = in.readLong();
    }

    /**
     * Android looks up this field by name to rebuild beans from a Parcel.
     */
    public static final Creator<QQLoginBean> CREATOR = new Creator<QQLoginBean>() {
        @Override
        public QQLoginBean createFromParcel(Parcel in) {
            return new QQLoginBean(in);
        }

        @Override
        public QQLoginBean[] newArray(int size) {
            return new QQLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
