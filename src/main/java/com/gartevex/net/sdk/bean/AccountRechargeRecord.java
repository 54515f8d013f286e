/*
 * Holds one recharge record, with the payment platform, the payer and payee accounts, the amount
 * in fen and the result, and parcels it for passing between Android components. The Parcel
 * constructor and writeToParcel must read and write the eleven fields in one shared order, which
 * differs from the declaration order: createTime is declared first but travels last. The two boxed
 * Long fields, rechargeAmount and createTime, each carry a presence byte so that null survives the
 * round trip. CREATOR creates instances through the Parcel constructor.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Mark：账户充值记录
 */

public class AccountRechargeRecord implements Parcelable, Serializable {


    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 3712535691997758248L;


    /**
     * 创建时间
     */
    public Long createTime;

    /**
     * 资金ID
     */
    public int id;


    /**
     * 充值ID
     */
    public String rechargeId;


    /**
     * 1支付宝，2微信
     */
    public int thirdRechargePlatform;


    /**
     * 第三方充值账户，支付宝账户
     */
    public String thirdRechargeId;


    /**
     * 充值金额，单位分
     */
    public Long rechargeAmount;


    /**
     * 执行结果，1成功，2失败
     */
    public int rechargeStatus;


    /**
     * 收款人账户
     */
    public String toUserAccount;


    /**
     * 收款人ID
     */
    public int toUserId;


    /**
     * 付款人ID
     */
    public int fromUserId;


    /**
     * 付款人账户
     */
    public String fromUserAccount;


    /**
     * Protected constructor.
     *
     * @param in Parcel对象
     */
    protected AccountRechargeRecord(Parcel in) {
        // Mirrors writeToParcel field for field; reading createTime here first, as declared, would
        // take the id bytes as a timestamp.
        id = in.readInt();
        rechargeId = in.readString();
        thirdRechargePlatform = in.readInt();
        thirdRechargeId = in.readString();
        // Byte 0 means rechargeAmount was null and no long follows; any other byte means a long
        // comes next.
        if (in.readByte() == 0) {
            rechargeAmount = null;
        } else {
            rechargeAmount = in.readLong();
        }

        rechargeStatus = in.readInt();
        toUserAccount = in.readString();
        toUserId = in.readInt();
        fromUserId = in.readInt();
        fromUserAccount = in.readString();

        // createTime is the last item in the parcel, so its flag byte is read only after
        // fromUserAccount.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }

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

        // This order is the parcel layout that the Parcel constructor expects; a change here needs
        // the same change there.
        dest.writeInt(id);
        dest.writeString(rechargeId);
        dest.writeInt(thirdRechargePlatform);
        dest.writeString(thirdRechargeId);

        // For an amount of 2500 fen this writes byte 1 and then 2500; for null it writes byte 0
        // alone, and the reader restores null.
        if (rechargeAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rechargeAmount);
        }
        dest.writeInt(rechargeStatus);
        dest.writeString(toUserAccount);
        dest.writeInt(toUserId);
        dest.writeInt(fromUserId);
        dest.writeString(fromUserAccount);

        // Written last to match the read side; a null time costs one byte and carries no long.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }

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
     * Accessors only read or assign the public fields, so callers may also use the fields directly
     * with the same effect.
     */
    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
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


    /**
     * rechargeAmount and createTime print as 'null' when unset, and a recharge status of 1 or 2
     * prints as that number.
     */
    @Override
    public String toString() {
        return "AccountRechargeRecord{" +
                "id=" + id +
                ", rechargeId='" + rechargeId + '\'' +
                ", thirdRechargePlatform=" + thirdRechargePlatform +
                ", thirdRechargeId='" + thirdRechargeId + '\'' +
                ", rechargeAmount=" + rechargeAmount +
                ", rechargeStatus=" + rechargeStatus +
                ", toUserAccount='" + toUserAccount + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", fromUserId=" + fromUserId +
                ", fromUserAccount='" + fromUserAccount + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * 创建者
     */
    public static final Parcelable.Creator<AccountRechargeRecord> CREATOR
            = new AccountRechargeRecordCreator();
}
