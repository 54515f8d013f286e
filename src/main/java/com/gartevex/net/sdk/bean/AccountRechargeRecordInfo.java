/*
 * Carries one page of recharge records for a user, a count and a list, and parcels it for passing
 * between Android components. The list holds the nested AccountRechargeRecord declared below,
 * which shadows the top-level class of the same name in this package, so the typed list reads and
 * writes through the nested class's CREATOR. Both classes keep their read and write order in step,
 * and the nested class frames its two boxed Long fields with a presence byte. Each CREATOR builds
 * instances by calling the Parcel constructor, so a whole list is rebuilt element by element
 * inside createTypedArrayList.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Mark：账号充值记录
 */
public class AccountRechargeRecordInfo implements Parcelable, Serializable {


    /**
     * 序列化id
     */
    private static final long serialVersionUID = -4670344524362842379L;


    /**
     * 总数
     */
    public int total;


    /**
     * 用户ID
     */
    public int userId;


    /**
     * 充值记录列表
     */
    public List<AccountRechargeRecord> info;


    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountRechargeRecordInfo(Parcel in) {

        // Reads total and userId before the list because writeToParcel writes them in that order.
        total = in.readInt();
        userId = in.readInt();
        // The nested record type is meant here, not the top-level class. A list written as null
        // comes back as null rather than empty, and a null element comes back as a null entry.
        info = in.createTypedArrayList(AccountRechargeRecord.CREATOR);


    }

    /**
     * Default constructor.
     */
    public AccountRechargeRecordInfo() {
    }


    /**
     * Implement the writeToParcel method.
     *
     * @param dest  the destination parcel.
     * @param flags the flags can be used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor: two ints, then the typed list.
        dest.writeInt(total);
        dest.writeInt(userId);

        // writeTypedList writes a count, or -1 for a null list, and then each element through its
        // own writeToParcel.
        dest.writeTypedList(info);

    }

    /**
     * Implement the describeContents method.
     *
     * @return an integer.
     */
    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor its records hold a file descriptor.
        return 0;
    }


    /**
     * total is set by whoever fills this object and is not derived from the list size, so the two
     * can differ.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<AccountRechargeRecord> getInfo() {
        return info;
    }

    public void setInfo(List<AccountRechargeRecord> info) {
        this.info = info;
    }


    /**
     * info prints through the list's toString, which calls the nested record's toString for each
     * element.
     */
    @Override
    public String toString() {
        return "AccountRechargeRecordInfo{" +
                "total=" + total +
                ", userId=" + userId +
                ", info=" + info +
                '}';
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountRechargeRecordInfo> CREATOR
            = new AccountRechargeRecordInfoCreator();


    /**
     * 单条充值记录
     */
    public static class AccountRechargeRecord implements Parcelable, Serializable {


        /**
         * 序列化id
         */
        private static final long serialVersionUID = 3712535691997758248L;


        /**
         * 充电邦账号
         */
        public String account;


        /**
         * 创建时间
         */
        public Long createTime;


        /**
         * 充值人账户
         */
        public String fromAccount;


        /**
         * 充值人id
         */
        public int fromUserId;


        /**
         * 充值人名称
         */
        public String fromUserName;


        /**
         * 资金ID
         */
        public int id;


        /**
         * 转账金额
         */
        public Long rechargeAmount;


        /**
         * 转账id
         */
        public String rechargeId;


        /**
         * 现在的状态 1：成功， 2：失败
         */
        public int rechargeStatus;


        /**
         * 第三方账户id
         */
        public String thirdRechargeId;


        /**
         * 第三方充值平台 1：支付宝， 2：微信
         */
        public int thirdRechargePlatform;


        /**
         * 第三方退款
         */
        public int thirdRefundAmount;


        /**
         * 退款结果，1成功，2失败
         */
        public int thirdRefundStatus;


        /**
         * 收款人id
         */
        public int userId;


        /**
         * 收款人昵称
         */
        public String userName;


        /**
         * Protected constructor.
         *
         * @param in Parcel对象
         */
        protected AccountRechargeRecord(Parcel in) {

            // Sixteen fields are read here in the same order writeToParcel writes them; Parcel
            // keeps no field names, so one mismatch shifts every later value.
            account = in.readString();
            // Byte 0 means createTime was null and no long follows.
            if (in.readByte() == 0) {
                createTime = null;
            } else {
                createTime = in.readLong();
            }
            fromAccount = in.readString();
            fromUserId = in.readInt();
            fromUserName = in.readString();
            id = in.readInt();
            // The second presence byte guards rechargeAmount the same way, and it sits between id
            // and rechargeId in the stream.
            if (in.readByte() == 0) {
                rechargeAmount = null;
            } else {
                rechargeAmount = in.readLong();
            }
            rechargeId = in.readString();
            rechargeStatus = in.readInt();
            thirdRechargeId = in.readString();
            thirdRechargePlatform = in.readInt();
            // thirdRefundAmount is a plain int, so unlike rechargeAmount it cannot be null and
            // needs no presence byte; unset it reads back as 0.
            thirdRefundAmount = in.readInt();
            thirdRefundStatus = in.readInt();
            userId = in.readInt();
            userName = in.readString();


        }

        /**
         * Default constructor.
         */
        public AccountRechargeRecord() {
        }


        /**
         * Implement the writeToParcel method.
         *
         * @param dest  the destination parcel.
         * @param flags the flags can be used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // This order is the layout the Parcel constructor reads; both sides must change
            // together.
            dest.writeString(account);
            // A time of 1700 writes byte 1 and then 1700, while null writes byte 0 alone, which
            // keeps the reader from consuming a long that is not there.
            if (createTime == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(createTime);
            }
            dest.writeString(fromAccount);
            dest.writeInt(fromUserId);
            dest.writeString(fromUserName);
            dest.writeInt(id);
            // The same framing for rechargeAmount; dropping the flag on either side would shift
            // rechargeId and everything after it.
            if (rechargeAmount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(rechargeAmount);
            }
            dest.writeString(rechargeId);
            dest.writeInt(rechargeStatus);
            dest.writeString(thirdRechargeId);
            dest.writeInt(thirdRechargePlatform);
            dest.writeInt(thirdRefundAmount);
            dest.writeInt(thirdRefundStatus);
            dest.writeInt(userId);
            dest.writeString(userName);


        }

        /**
         * Implement the describeContents method.
         *
         * @return an integer.
         */
        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }


        /**
         * Accessors only read or assign the public fields, with no checks or conversions.
         */
        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getFromAccount() {
            return fromAccount;
        }

        public void setFromAccount(String fromAccount) {
            this.fromAccount = fromAccount;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(String rechargeId) {
            this.rechargeId = rechargeId;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getThirdRechargeId() {
            return thirdRechargeId;
        }

        public void setThirdRechargeId(String thirdRechargeId) {
            this.thirdRechargeId = thirdRechargeId;
        }

        public int getThirdRechargePlatform() {
            return thirdRechargePlatform;
        }

        public void setThirdRechargePlatform(int thirdRechargePlatform) {
            this.thirdRechargePlatform = thirdRechargePlatform;
        }

        public int getThirdRefundAmount() {
            return thirdRefundAmount;
        }

        public void setThirdRefundAmount(int thirdRefundAmount) {
            this.thirdRefundAmount = thirdRefundAmount;
        }

        public int getThirdRefundStatus() {
            return thirdRefundStatus;
        }

        public void setThirdRefundStatus(int thirdRefundStatus) {
            this.thirdRefundStatus = thirdRefundStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        @Override
        public String toString() {
            // createTime is quoted, so an unset time prints as 'null'; rechargeAmount prints
            // unquoted.
            return "AccountRechargeRecord{" +
                    "account='" + account + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", fromAccount='" + fromAccount + '\'' +
                    ", fromUserId=" + fromUserId +
                    ", fromUserName='" + fromUserName + '\'' +
                    ", id=" + id +
                    ", rechargeAmount=" + rechargeAmount +
                    ", rechargeId='" + rechargeId + '\'' +
                    ", rechargeStatus=" + rechargeStatus +
                    ", thirdRechargeId='" + thirdRechargeId + '\'' +
                    ", thirdRechargePlatform=" + thirdRechargePlatform +
                    ", thirdRefundAmount=" + thirdRefundAmount +
                    ", thirdRefundStatus=" + thirdRefundStatus +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    '}';
        }

        /**
         * 创建者
         */
        public static final Parcelable.Creator<AccountRechargeRecord> CREATOR
                = new AccountRechargeRecordInfoAccountRechargeRecordCreator();
    }
}
