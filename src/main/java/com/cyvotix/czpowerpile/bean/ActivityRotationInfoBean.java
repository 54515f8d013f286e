/*
 * Wraps one rotating-banner entry from the SDK as a Parcelable, together with an optional nested
 * advert. The SDK constructor converts the nested advert into an AdvertInfoBean. writeParcelable
 * then stores it inside this bean's parcel, and it is rebuilt with AdvertInfoBean's class loader.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.RotationAdvertInfo;

/**
 * Description : 轮播活动广告
 */
public class ActivityRotationInfoBean implements Parcelable {

    public AdvertInfoBean activity;
    public int hasActivity;
    public String imgUrl;
    public int sequence;

    public ActivityRotationInfoBean() {
    }

    public ActivityRotationInfoBean(RotationAdvertInfo rotationAdvertInfo) {

        if (rotationAdvertInfo == null) {
            return;
        }

        hasActivity = rotationAdvertInfo.hasActivity;
        imgUrl = rotationAdvertInfo.imgUrl;
        sequence = rotationAdvertInfo.sequence;

        // activity stays null when the SDK entry has none; writeParcelable and readParcelable both
        // accept null, so it comes back null.
        if (rotationAdvertInfo.activity != null) {
            activity = new AdvertInfoBean(rotationAdvertInfo.activity);
        }

    }

    protected ActivityRotationInfoBean(Parcel in) {
        // Order must match writeToParcel: the nested advert first, then hasActivity, imgUrl and
        // sequence.
        activity = in.readParcelable(AdvertInfoBean.class.getClassLoader());
        hasActivity = in.readInt();
        imgUrl = in.readString();
        sequence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(activity, flags);
        dest.writeInt(hasActivity);
        dest.writeString(imgUrl);
        dest.writeInt(sequence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityRotationInfoBean> CREATOR = new Creator<ActivityRotationInfoBean>() {
        @Override
        public ActivityRotationInfoBean createFromParcel(Parcel in) {
            return new ActivityRotationInfoBean(in);
        }

        @Override
        public ActivityRotationInfoBean[] newArray(int size) {
            return new ActivityRotationInfoBean[size];
        }
    };
}
