/*
 * Pairs an integer code with a message and moves it through a Parcel or Java serialization.
 * Callers obtain instances from create or from a parcel via CREATOR, since the two-argument
 * constructor is private. With getters and no setters, the values stay fixed after creation.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ErrorMessage implements Parcelable, Serializable {

    /**
     * Fixed stream id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 6591880445534445814L;

    private int    mCode;
    private String mMessage;

    private ErrorMessage(int code, String message) {
        this.mCode = code;
        this.mMessage = message;
    }

    /**
     * Reads the code before the message, matching writeToParcel.
     */
    protected ErrorMessage(Parcel in) {
        mCode = in.readInt();
        mMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mMessage);
    }

    public static final Creator<ErrorMessage> CREATOR = new Creator<ErrorMessage>() {
        @Override
        public ErrorMessage createFromParcel(Parcel in) {
            return new ErrorMessage(in);
        }

        @Override
        public ErrorMessage[] newArray(int size) {
            return new ErrorMessage[size];
        }
    };

    /**
     * Public factory over the private constructor; it does no validation, so any code and a null
     * message are accepted.
     */
    public static ErrorMessage create(int code, String message) {
        return new ErrorMessage(code, message);
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For example, create(404, "x") prints ErrorMessage{mCode=404, mMessage='x'}.
     */
    @Override
    public String toString() {
        return "ErrorMessage{" +
                "mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }
}
