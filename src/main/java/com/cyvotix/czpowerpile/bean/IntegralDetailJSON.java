/*
 * Wraps one page of points history: a total and a list of IntegralDetailInfoBean converted entry
 * by entry from the SDK's AccountIntegralList. As a Parcelable it writes the total before the
 * typed list.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.AccountIntegralList;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailJSON implements Parcelable {

    /** 总数 */
    public long total;

    /**
     * Initialized empty; the SDK constructor appends to it, and the Parcel constructor replaces it
     * with a freshly built list.
     */
    public List<IntegralDetailInfoBean> list = new ArrayList<>();


    protected IntegralDetailJSON(Parcel in) {
        total = in.readLong();
        list = in.createTypedArrayList(IntegralDetailInfoBean.CREATOR);
    }


    /**
     * A null source leaves total 0 and the list empty, as does a null or empty source list. Each
     * source entry becomes one bean in the same order, e.g. three entries give a list of size
     * three.
     */
    public IntegralDetailJSON(AccountIntegralList listBeanHttpData) {
        if (listBeanHttpData == null) {
            return;
        }
        total = listBeanHttpData.total;
        if (listBeanHttpData.list != null && !listBeanHttpData.list.isEmpty()) {
            for (int i = 0; i < listBeanHttpData.list.size(); i++) {
                IntegralDetailInfoBean detailInfoBean = new IntegralDetailInfoBean(listBeanHttpData.list.get(i));
                list.add(detailInfoBean);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeTypedList(list);
    }

    public static final Creator<IntegralDetailJSON> CREATOR = new Creator<IntegralDetailJSON>() {
        @Override
        public IntegralDetailJSON createFromParcel(Parcel in) {
            return new IntegralDetailJSON(in);
        }

        @Override
        public IntegralDetailJSON[] newArray(int size) {
            return new IntegralDetailJSON[size];
        }
    };
}
