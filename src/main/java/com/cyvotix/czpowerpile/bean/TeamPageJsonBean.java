/*
 * Wraps the SDK's ActivityGroupList as a total count plus a list of TeamPageInfoBean, one for each
 * SDK group, and passes both as a Parcel. Each entry is parcelled through TeamPageInfoBean's own
 * CREATOR.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.bean.ActivityGroupList;

import java.util.ArrayList;
import java.util.List;

public class TeamPageJsonBean implements Parcelable {
    /**
     * Copied from the SDK rather than counted from list, so it can differ from list.size().
     */
    public int total;
    public List<TeamPageInfoBean> list;

    public TeamPageJsonBean(ActivityGroupList groupList) {
        // The list is created before the null check, so this constructor never leaves it null. On
        // null input, total stays 0 and the list is empty.
        list = new ArrayList<>();
        if (groupList == null) {
            return;
        }
        total = groupList.total;
        if (groupList.list != null && !groupList.list.isEmpty()) {
            for (ActivityGroupInfo groupInfo : groupList.list) {
                list.add(new TeamPageInfoBean(groupInfo));
            }
        }
    }

    protected TeamPageJsonBean(Parcel in) {
        total = in.readInt();
        // Reads total and then the list with TeamPageInfoBean.CREATOR, the same order
        // writeToParcel uses. A list that was written as null comes back as null.
        list = in.createTypedArrayList(TeamPageInfoBean.CREATOR);
    }

    public static final Creator<TeamPageJsonBean> CREATOR = new Creator<TeamPageJsonBean>() {
        @Override
        public TeamPageJsonBean createFromParcel(Parcel in) {
            return new TeamPageJsonBean(in);
        }

        @Override
        public TeamPageJsonBean[] newArray(int size) {
            return new TeamPageJsonBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(list);
    }
}
