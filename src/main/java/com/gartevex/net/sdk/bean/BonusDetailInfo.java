/*
 * Bonus and coupon holdings for a user: a total, a validTotal and a list of per-coupon records of
 * the nested UserBoundsInfo type, each parcelable and serializable. The outer parcel carries
 * total, validTotal and then the typed list, whose elements rebuild through
 * UserBoundsInfo.CREATOR. The inner type parcels twenty fields, encoding its three nullable Long
 * timestamps as a presence byte plus value. Accessor methods cover only some fields; the rest are
 * reached through the public fields.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class BonusDetailInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 229564042686040665L;

    /**
     * One coupon or bonus entry for a user, carrying several independent status codes described at
     * each field, and rebuilt inside the outer parcel through its own CREATOR.
     */
    public static class UserBoundsInfo implements Parcelable, Serializable {

        private static final long serialVersionUID = -6179297717444315399L;

        /**
         * available : 0
         * bonusMoney : 0
         * bonusType : 0
         * bonusTypeId : 0
         * createTime : 0
         * exp : 0
         * expTime : 0
         * id : 0
         * limitStations : String
         * limitStationsType : 0
         * minAmount : 0
         * minGoodAmount : 0
         * status : 0
         * unAvailableStatus : 0
         * updateTime : 0
         * userId : 0
         * userTel : String
         */
        //0、未使用 1.已过期 2.已失效
        public int available;
        //实际可使用的滴币数
        public long bonusMoney;
        //  1.充电劵 2.商城优惠券 3.邀请劵 红包
        public int bonusType;
        //红包类型id
        public int bonusTypeId;
        //创建时间
        public Long createTime;
        //是否已过期 1
        public int exp;
        //过期时间
        public Long expTime;
        public int id;
        //使用站点
        public String limitStations;
        //使用站点类型 0不限制 1custom时需要判断limitStations 2：优惠券
        public int limitStationsType;
        //满足该金额可以使用;如果型为优惠券type=2时候：1-20 显示“拼车优惠劵”5-60显示“满减劵”
        public int minAmount;
        // 如果是优惠券 1-20 拼车优惠券  5-60满减劵
        public int minGoodAmount;
        //是否使用状态，0启用，1未启用，2已使用
        public int status;
        //优惠券不可用类型：0没问题，1优惠券不适用于没用 ,只有minAmount=5 才显示
        public int unAvailableStatus;
        //修改时间
        public Long updateTime;
        //用户id
        public int userId;
        //用户手机号
        public String userTel;
        //0满减 1拼车优惠 2折扣
        public int couponType;
        //折扣值 0-1
        public double discount;
        //充电组
        public int groupId;

        /**
         * Builds an empty entry: ints start at 0, discount at 0.0, strings and the Long timestamps
         * at null.
         */
        public UserBoundsInfo() { }

        /**
         * Reads all twenty fields in writeToParcel's order; the three Long timestamps each consume
         * a marker byte first and a long only when that marker is nonzero.
         */
        protected UserBoundsInfo(Parcel in) {
            available = in.readInt();
            bonusMoney = in.readLong();
            bonusType = in.readInt();
            bonusTypeId = in.readInt();
            // A 0 marker means the timestamp was null and no long follows; for example with
            // createTime null, the next value read is exp.
            if (in.readByte() == 0) {
                createTime = null;
            } else {
                createTime = in.readLong();
            }
            exp = in.readInt();
            if (in.readByte() == 0) {
                expTime = null;
            } else {
                expTime = in.readLong();
            }
            id = in.readInt();
            limitStations = in.readString();
            limitStationsType = in.readInt();
            minAmount = in.readInt();
            minGoodAmount = in.readInt();
            status = in.readInt();
            unAvailableStatus = in.readInt();
            if (in.readByte() == 0) {
                updateTime = null;
            } else {
                updateTime = in.readLong();
            }
            userId = in.readInt();
            userTel = in.readString();
            // couponType, discount and groupId come after userTel on both sides; a field inserted
            // earlier on only one side would shift all three of these reads.
            couponType = in.readInt();
            // Read with readDouble to match writeDouble, so a discount such as 0.85 round-trips
            // unchanged.
            discount = in.readDouble();
            groupId = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to turn each parcelled element
         * back into an entry.
         */
        public static final Creator<UserBoundsInfo> CREATOR = new Creator<UserBoundsInfo>() {
            @Override
            public UserBoundsInfo createFromParcel(Parcel in) {
                return new UserBoundsInfo(in);
            }

            @Override
            public UserBoundsInfo[] newArray(int size) {
                return new UserBoundsInfo[size];
            }
        };

        /**
         * Accessors cover only part of the fields; createTime, exp, expTime, updateTime,
         * couponType, discount and groupId are read and set through the public fields directly.
         */
        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public long getBonusMoney() {
            return bonusMoney;
        }

        public void setBonusMoney(long bonusMoney) {
            this.bonusMoney = bonusMoney;
        }

        public int getBonusType() {
            return bonusType;
        }

        public void setBonusType(int bonusType) {
            this.bonusType = bonusType;
        }

        public int getBonusTypeId() {
            return bonusTypeId;
        }

        public void setBonusTypeId(int bonusTypeId) {
            this.bonusTypeId = bonusTypeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLimitStations() {
            return limitStations;
        }

        public void setLimitStations(String limitStations) {
            this.limitStations = limitStations;
        }

        public int getLimitStationsType() {
            return limitStationsType;
        }

        public void setLimitStationsType(int limitStationsType) {
            this.limitStationsType = limitStationsType;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(int minAmount) {
            this.minAmount = minAmount;
        }

        public int getMinGoodAmount() {
            return minGoodAmount;
        }

        public void setMinGoodAmount(int minGoodAmount) {
            this.minGoodAmount = minGoodAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUnAvailableStatus() {
            return unAvailableStatus;
        }

        public void setUnAvailableStatus(int unAvailableStatus) {
            this.unAvailableStatus = unAvailableStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserTel() {
            return userTel;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }

        /**
         * Lists all twenty fields; null Longs print as null and string fields in single quotes,
         * and the outer toString embeds this text for each list element.
         */
        @Override
        public String toString() {
            return "UserBoundsInfo{" +
                    "available=" + available +
                    ", bonusMoney=" + bonusMoney +
                    ", bonusType=" + bonusType +
                    ", bonusTypeId=" + bonusTypeId +
                    ", createTime=" + createTime +
                    ", exp=" + exp +
                    ", expTime=" + expTime +
                    ", id=" + id +
                    ", limitStations='" + limitStations + '\'' +
                    ", limitStationsType=" + limitStationsType +
                    ", minAmount=" + minAmount +
                    ", minGoodAmount=" + minGoodAmount +
                    ", status=" + status +
                    ", unAvailableStatus=" + unAvailableStatus +
                    ", updateTime=" + updateTime +
                    ", userId=" + userId +
                    ", userTel='" + userTel + '\'' +
                    ", couponType=" + couponType +
                    ", discount=" + discount +
                    ", groupId=" + groupId +
                    '}';
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Writes in exactly the order the Parcel constructor reads, with the same marker-byte
         * handling for the three nullable timestamps.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(available);
            parcel.writeLong(bonusMoney);
            parcel.writeInt(bonusType);
            parcel.writeInt(bonusTypeId);
            // writeLong takes a primitive, so a null timestamp is signalled by the 0 marker alone,
            // and the reader then skips the long.
            if (createTime == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeLong(createTime);
            }
            parcel.writeInt(exp);
            if (expTime == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeLong(expTime);
            }
            parcel.writeInt(id);
            parcel.writeString(limitStations);
            parcel.writeInt(limitStationsType);
            parcel.writeInt(minAmount);
            parcel.writeInt(minGoodAmount);
            parcel.writeInt(status);
            parcel.writeInt(unAvailableStatus);
            if (updateTime == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeLong(updateTime);
            }
            parcel.writeInt(userId);
            parcel.writeString(userTel);
            parcel.writeInt(couponType);
            // Written as a double after couponType and before groupId, matching the read sequence.
            parcel.writeDouble(discount);
            parcel.writeInt(groupId);
        }
    }

    /**
     * total  滴币总数
     * info : [{"available":"是否可用","bonusMoney":"红包金额","bonusType":"红包类型","bonusTypeId":"红包类型id","createTime":"创建时间","exp":"是否已过期","expTime":"过期时间的时间戳","id":0,"limitStations":"使用站点","limitStationsType":"使用站点类型","minAmount":"最低消费","minGoodAmount":"最低消费商品金额（商品价格大于次值时可用）","status":"是否使用（0否，1是）","unAvailableStatus":"是否有效（0否，1是）","updateTime":1520329616803,"userId":"用户id","userTel":"用户手机号"}]
     */
    //实际可使用的滴币数
    public long total;

    /**
     * Parcelled as a typed list; a null list round-trips as null, an empty one as an empty list.
     */
    public List<UserBoundsInfo> info;

    //订单均以使用滴币数量
    public int validTotal;

    /**
     * Leaves info null and both totals at 0 until they are set.
     */
    public BonusDetailInfo() { }

    /**
     * validTotal is declared after info but parcelled before it; this read order, not the
     * declaration order, is what must match writeToParcel.
     */
    protected BonusDetailInfo(Parcel in) {
        total = in.readLong();
        validTotal = in.readInt();
        // Rebuilds each entry through UserBoundsInfo.CREATOR, the element type writeTypedList
        // wrote.
        info = in.createTypedArrayList(UserBoundsInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here fixes the format: the long total, the int validTotal, then the list.
        dest.writeLong(total);
        dest.writeInt(validTotal);
        dest.writeTypedList(info);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<BonusDetailInfo> CREATOR = new Creator<BonusDetailInfo>() {
        @Override
        public BonusDetailInfo createFromParcel(Parcel in) {
            return new BonusDetailInfo(in);
        }

        @Override
        public BonusDetailInfo[] newArray(int size) {
            return new BonusDetailInfo[size];
        }
    };

    public int getValidTotal() {
        return validTotal;
    }

    public void setValidTotal(int validTotal) {
        this.validTotal = validTotal;
    }

    /**
     * Returns the list held by the field itself, so changes made through it alter this object.
     */
    public List<UserBoundsInfo> getInfo() {
        return info;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here.
     */
    public void setInfo(List<UserBoundsInfo> info) {
        this.info = info;
    }

    /**
     * info prints through List.toString, which calls each UserBoundsInfo.toString, giving
     * info=[UserBoundsInfo{...}, ...]; a null list prints as info=null.
     */
    @Override
    public String toString() {
        return "BonusDetailInfo{" +
                "total=" + total +
                ", validTotal=" + validTotal +
                ", info=" + info +
                '}';
    }
}
