/*
 * Converts an SDK bonus detail result, with two totals and a list of entries, into a Parcelable.
 * Each SDK list element is wrapped in a UserBoundsInfoBean. The list is written with
 * writeTypedList and rebuilt with createTypedArrayList using that class's CREATOR.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.BonusDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 红包页面详情
 */
public class BonusDetailListBean implements Parcelable {

    public List<UserBoundsInfoBean> info;
    public long total;
    public int validTotal;

    public BonusDetailListBean() {
    }

    public BonusDetailListBean(BonusDetailInfo bonusDetailInfo) {
        if (bonusDetailInfo == null) {
            return;
        }

        total = bonusDetailInfo.total;
        validTotal = bonusDetailInfo.validTotal;

        info = new ArrayList<>();
        // Requires bonusDetailInfo.info to be non-null. An empty list gives an empty ArrayList,
        // and elements keep their order.
        int size = bonusDetailInfo.info.size();
        for (int i = 0; i < size; i++) {
            info.add(new UserBoundsInfoBean(bonusDetailInfo.info.get(i)));
        }
    }

    protected BonusDetailListBean(Parcel in) {
        total = in.readLong();
        validTotal = in.readInt();
        // Read after total and validTotal, matching writeToParcel. A null list written by
        // writeTypedList comes back as null.
        info = in.createTypedArrayList(UserBoundsInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeInt(validTotal);
        dest.writeTypedList(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BonusDetailListBean> CREATOR = new Creator<BonusDetailListBean>() {
        @Override
        public BonusDetailListBean createFromParcel(Parcel in) {
            return new BonusDetailListBean(in);
        }

        @Override
        public BonusDetailListBean[] newArray(int size) {
            return new BonusDetailListBean[size];
        }
    };
}
