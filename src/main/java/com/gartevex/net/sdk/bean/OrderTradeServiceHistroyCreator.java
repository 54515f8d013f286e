/*
 * Creates OrderTradeServiceHistroy instances from a Parcel and typed arrays of them, serving as
 * that class's Parcelable CREATOR.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderTradeServiceHistroyCreator implements Parcelable.Creator<OrderTradeServiceHistroy> {
    @Override
    public final OrderTradeServiceHistroy createFromParcel(Parcel in) {
        return new OrderTradeServiceHistroy(in);
    }

    @Override
    public final OrderTradeServiceHistroy[] newArray(int size) {
        return new OrderTradeServiceHistroy[size];
    }
}
