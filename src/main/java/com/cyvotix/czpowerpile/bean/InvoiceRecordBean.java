/*
 * Invoice request record (amount, title, recipient contact, tax number, finish flag, user and two
 * timestamps) copied from the SDK's InvoiceRecord and passed between components as a Parcelable.
 * The timestamps are boxed Longs: the SDK constructor turns a missing value into 0, while setters
 * can still store null. For that reason the Parcel format writes a presence byte before each
 * timestamp. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.InvoiceRecord;

public class InvoiceRecordBean implements Parcelable {

    /**
     * Boxed so that null can survive a Parcel round trip through the marker byte.
     */
    private Long createTime;

    private int id;

    /** 开票金额 */
    private  long invoiceAmount;

    /** 开票抬头 */
    private String invoiceTitle;

    /** 是否开具完成 */
    private int isFinish;

    /** 接收发票邮件 */
    private String receiveEmail;

    /** 接收发票姓名 */
    private String receiveName;

    /** 接收发票手机号 */
    private String receiveTel;

    /** 纳税人识别号 */
    private String taxNumber;

    private Long updateTime;

    private int userId;

    /**
     * record must not be null. The two ternaries map a null SDK timestamp to 0, so a bean from
     * this constructor has non-null times, e.g. a record with no update time gives getUpdateTime()
     * equal to 0. isFinish is copied as an int without interpretation.
     */
    public InvoiceRecordBean(InvoiceRecord record) {
        this.createTime = record.getCreateTime() == null ? 0 : record.getCreateTime();
        this.id = record.getId();
        this.invoiceAmount = record.getInvoiceAmount();
        this.invoiceTitle = record.getInvoiceTitle();
        this.isFinish = record.getIsFinish();
        this.receiveEmail = record.getReceiveEmail();
        this.receiveName = record.getReceiveName();
        this.receiveTel = record.getReceiveTel();
        this.taxNumber = record.getTaxNumber();
        this.updateTime = record.getUpdateTime() == null ? 0 : record.getUpdateTime();
        this.userId = record.getUserId();
    }

    protected InvoiceRecordBean(Parcel in) {
        // Marker 0 means the value was null and no long follows; reading the long anyway would
        // consume id and shift every later field.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        id = in.readInt();
        invoiceAmount = in.readLong();
        invoiceTitle = in.readString();
        isFinish = in.readInt();
        receiveEmail = in.readString();
        receiveName = in.readString();
        receiveTel = in.readString();
        taxNumber = in.readString();
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        userId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 precedes the long value, while 0 stands alone for null; this layout must mirror
        // the reading side exactly.
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeInt(id);
        dest.writeLong(invoiceAmount);
        dest.writeString(invoiceTitle);
        dest.writeInt(isFinish);
        dest.writeString(receiveEmail);
        dest.writeString(receiveName);
        dest.writeString(receiveTel);
        dest.writeString(taxNumber);
        // Same presence-byte scheme as createTime, placed after taxNumber and before userId.
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeInt(userId);
    }


    public static final Creator<InvoiceRecordBean> CREATOR = new Creator<InvoiceRecordBean>() {
        @Override
        public InvoiceRecordBean createFromParcel(Parcel in) {
            return new InvoiceRecordBean(in);
        }

        @Override
        public InvoiceRecordBean[] newArray(int size) {
            return new InvoiceRecordBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getInvoiceAmount() {
        return invoiceAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes an int and widens it into the long field, so amounts beyond Integer.MAX_VALUE come
     * only from the SDK record or a Parcel.
     */
    public void setInvoiceAmount(int invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
