/*
 * One page of charging group summaries with a total count, parcelled as the count followed by a
 * typed list whose elements are rebuilt through ActivityGroupInfo.CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ActivityGroupList implements Parcelable, Serializable {

    private static final long serialVersionUID = 2946720604392055550L;
    
    /**
     * 总数
     */
    public int total;
    
    /**
     * Parcelled independently of total; nothing here keeps its size and total in step.
     */
    public List<ActivityGroupInfo> list;
    
    public ActivityGroupList() {
        
    }
    
    /**
     * Reads total before the list, the same order writeToParcel uses.
     */
    protected ActivityGroupList(Parcel in) {
        total = in.readInt();
        list = in.createTypedArrayList(ActivityGroupInfo.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(list);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<ActivityGroupList> CREATOR = new Creator<ActivityGroupList>() {
        @Override
        public ActivityGroupList createFromParcel(Parcel in) {
            return new ActivityGroupList(in);
        }

        @Override
        public ActivityGroupList[] newArray(int size) {
            return new ActivityGroupList[size];
        }
    };
}
