/*
 * Carries the discount attached to an order as a Parcelable, copied field by field from
 * OrderBonusInfo. Two source-only annotation types group the int codes for the discount kind and
 * the bonus kind. Each nullable boxed field travels as a presence byte followed by its value. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.OrderBonusInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderBonusInfoBean implements Parcelable {
    /**
     * 优惠类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DiscountType {
        /**
         * Annotation members are implicitly public static final, so these are plain int constants,
         * and SOURCE retention drops the annotation itself at compile time.
         */
        int NO_DISCOUNT = 0;              // 无优惠
        int USE_DISCOUNT = 1;             // 运营商合作优惠
        int VEHICLE = 2;                  // 车辆品牌优惠
        int COUPON = 3;                   // 使用优惠券优惠
        int INTEGRAL_DISCOUNT = 4;        // 使用积分抵扣优惠
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface BonusType {
        // 优惠券类型：1：代金券（满减），2：服务费红包（显示服务费优惠的百分比），3：电费红包（显示电费优惠的百分比）
        int CASE = 1;              //代金券（满减）
        int SERVICEBILL = 2;       //服务费红包（显示服务费优惠的百分比）
        int ELECSTAMPS = 3;        //电费红包（显示电费优惠的百分比）
    }

    /**
     * type is the only primitive field, so it is written with no presence byte, and a bean built
     * with no source stays NO_DISCOUNT.
     */
    public int type = DiscountType.NO_DISCOUNT;
    public Integer bonusId;
    public Integer bonusType;
    public Long discountAmount;
    public Integer elecCoupon;
    public Long fullReduce;
    public Double serviceDiscount;
    public Double elecDiscount;

    public OrderBonusInfoBean() {
    }

    public OrderBonusInfoBean(OrderBonusInfo b) {
        // A null source leaves type at NO_DISCOUNT and every boxed field null, so
        // OrderDetailInfoBean can pass a missing discountInfo straight in.
        if(b == null)
            return ;
        type= b.type;
        bonusId = b.bonusId;
        bonusType = b.bonusType;
        discountAmount = b.discountAmount;
        elecCoupon = b.elecCoupon;
        fullReduce = b.fullReduce;
        serviceDiscount = b.serviceDiscount;
        elecDiscount = b.elecDiscount;
    }

    protected OrderBonusInfoBean(Parcel in) {
        type = in.readInt();
        // Presence byte 0 means null with no value after it, and any other byte means the value
        // follows. Example: bonusId 5 is written as byte 1 then int 5, and a null bonusId as byte
        // 0 alone.
        if (in.readByte() == 0) {
            bonusId = null;
        } else {
            bonusId = in.readInt();
        }
        if (in.readByte() == 0) {
            bonusType = null;
        } else {
            bonusType = in.readInt();
        }
        if (in.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            elecCoupon = null;
        } else {
            elecCoupon = in.readInt();
        }
        // elecDiscount is read before fullReduce and serviceDiscount, matching writeToParcel
        // rather than the field declaration order; changing one side alone shifts every later
        // read.
        if (in.readByte() == 0) {
            elecDiscount = null;
        } else {
            elecDiscount = in.readDouble();
        }
        if (in.readByte() == 0) {
            fullReduce = null;
        } else {
            fullReduce = in.readLong();
        }
        if (in.readByte() == 0) {
            serviceDiscount = null;
        } else {
            serviceDiscount = in.readDouble();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        if (bonusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonusId);
        }
        if (bonusType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonusType);
        }
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(discountAmount);
        }
        if (elecCoupon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(elecCoupon);
        }
        if (elecDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(elecDiscount);
        }
        if (fullReduce == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fullReduce);
        }
        if (serviceDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(serviceDiscount);
        }
    }

    @SuppressWarnings("unused")
    public static final Creator<OrderBonusInfoBean> CREATOR = new Creator<OrderBonusInfoBean>() {
        @Override
        public OrderBonusInfoBean createFromParcel(Parcel in) {
            return new OrderBonusInfoBean(in);
        }

        @Override
        public OrderBonusInfoBean[] newArray(int size) {
            return new OrderBonusInfoBean[size];
        }
    };

}
