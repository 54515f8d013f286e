/*
 * Describes an invoice request: a type code, a title, the receiver's email, name and phone, a tax
 * number, and a list of trade ids. Both parcel methods handle the fields in declaration order, and
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class InvoiceApplyInfo implements Parcelable, Serializable {

    /**
     * Fixed stream id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -344856743667959421L;

    public int           invoiceType;
    public String        invoiceTitle;
    public String        receiveEmail;
    public String        receiveName;
    public String        receiveTel;
    public String        taxNumber;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so whatever List type
     * was assigned, a parcelled copy holds an ArrayList; a null list comes back as null.
     */
    public List<String> tradeIds;

    /**
     * Leaves invoiceType at 0 and every reference field null until the caller assigns them.
     */
    public InvoiceApplyInfo() {

    }

    protected InvoiceApplyInfo(Parcel in) {
        invoiceType = in.readInt();
        invoiceTitle = in.readString();
        receiveEmail = in.readString();
        receiveName = in.readString();
        receiveTel = in.readString();
        taxNumber = in.readString();
        // Last in the layout, matching writeToParcel; the list is length-prefixed, so later reads
        // would stay aligned if fields were added after it in both methods.
        tradeIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(invoiceType);
        dest.writeString(invoiceTitle);
        dest.writeString(receiveEmail);
        dest.writeString(receiveName);
        dest.writeString(receiveTel);
        dest.writeString(taxNumber);
        dest.writeStringList(tradeIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceApplyInfo> CREATOR = new Creator<InvoiceApplyInfo>() {
        @Override
        public InvoiceApplyInfo createFromParcel(Parcel in) {
            return new InvoiceApplyInfo(in);
        }

        @Override
        public InvoiceApplyInfo[] newArray(int size) {
            return new InvoiceApplyInfo[size];
        }
    };
}
