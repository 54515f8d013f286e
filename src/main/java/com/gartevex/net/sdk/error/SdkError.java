/*
 * Builds error records for reporting. The static factories compose a context string from
 * GarteVexNetSDK's current user, app and SDK details plus the failing operation or exception
 * reason. The record also captures the user id, token and network status, and stamps its creation
 * time. Identity rests solely on uuid, so two records are equal only when their uuids match.
 */
package com.gartevex.net.sdk.error;

import android.os.Build;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class SdkError {
    public int userId;
    public String userToken;
    /**
     * Device model and OS release are read once, when the class loads, and are shared by all
     * records.
     */
    public static final String deviceModel = Build.MODEL;
    public static final String osVersion = Build.VERSION.RELEASE;
    public String createTime;
    public String operation;
    public int errorNo;
    public int netStatus;
    public String uuid;
    /**
     * SimpleDateFormat is not thread-safe, so both uses of this shared instance format inside
     * synchronized(dateFormat).
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The factories use this constructor; it assigns a fresh random uuid, so every factory-made
     * record is distinct under equals.
     */
    private SdkError(int userId, String userToken, String operation, int errorNo, int netStatus) {
        this.userId = userId;
        this.userToken = userToken;
        this.operation = operation;
        this.errorNo = errorNo;
        this.netStatus = netStatus;
        this.uuid = UUID.randomUUID().toString();
        Date now = new Date();
        synchronized (dateFormat) {
            createTime = dateFormat.format(now);
        }
    }

    /**
     * The caller supplies the uuid, so a record rebuilt with a known uuid compares equal to the
     * original one; createTime is still set to now and is not restored.
     */
    public SdkError(int userId, String userToken, String operation, int errorNo, int netStatus, String uuid) {
        this.userId = userId;
        this.userToken = userToken;
        this.operation = operation;
        this.errorNo = errorNo;
        this.netStatus = netStatus;
        this.uuid = uuid;
        Date now = new Date();
        synchronized (dateFormat) {
            createTime = dateFormat.format(now);
        }
    }

    /**
     * Keeps the caller's errorNo. The message takes the form "userId:
     * <id>,appId：<appId>,…,接口名称：<operation>", and the user id and token are read again for the
     * record's fields.
     */
    public static SdkError forOperation(String operation, int errorNo) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId");
        sb.append(": ");
        sb.append(GarteVexNetSDK.getUserId());
        sb.append(",appId：");
        sb.append(GarteVexNetSDK.getAppId());
        sb.append(",app名称：");
        sb.append(GarteVexNetSDK.getAppName());
        sb.append(",app版本：");
        sb.append(GarteVexNetSDK.getAppVersion());
        sb.append(",sdk版本：");
        sb.append(GarteVexNetSDK.getSdkVersion());
        sb.append(",接口名称：");
        sb.append(operation);
        return new SdkError(GarteVexNetSDK.getUserId(), GarteVexNetSDK.getUserToken(), sb.toString(), errorNo, GarteVexNetSDK.getNetStatus());
    }

    /**
     * Uses the same context prefix but ends with the exception reason, and the error code is fixed
     * to CommonError.APP_EXCEPTION_CODE instead of being passed in.
     */
    public static SdkError forException(String operation) {
        StringBuilder sb = new StringBuilder();
        sb.append("userId");
        sb.append(": ");
        sb.append(GarteVexNetSDK.getUserId());
        sb.append(",appId：");
        sb.append(GarteVexNetSDK.getAppId());
        sb.append(",app名称：");
        sb.append(GarteVexNetSDK.getAppName());
        sb.append(",app版本：");
        sb.append(GarteVexNetSDK.getAppVersion());
        sb.append(",sdk版本：");
        sb.append(GarteVexNetSDK.getSdkVersion());
        sb.append(",异常原因：");
        sb.append(operation);
        // This hash is only logged; it does not feed into the record or its equality.
        int hashCode = sb.toString().hashCode();
        LogUtils.e("内容类型 ", "hashcode = " + hashCode);
        return new SdkError(GarteVexNetSDK.getUserId(), GarteVexNetSDK.getUserToken(),
                sb.toString(), CommonError.APP_EXCEPTION_CODE, GarteVexNetSDK.getNetStatus());
    }

    /**
     * The hash uses only uuid, consistent with equals; a null uuid gives 31 (31 * 1 + 0).
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
        return result;
    }

    /**
     * The exact class check together with final methods keeps equality symmetric; two records
     * whose uuids are both null count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SdkError other = (SdkError) obj;
        if (uuid == null) {
            if (other.uuid != null)
                return false;
        } else if (!uuid.equals(other.uuid))
            return false;
        return true;
    }

    /**
     * The static device fields and the date format are left out; only per-record fields appear, in
     * declaration order.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SDKError{");
        builder.append("userId").append("=").append(userId).append(", ");
        builder.append("userToken").append("='").append(userToken).append('\'').append(", ");
        builder.append("createTime").append("='").append(createTime).append('\'').append(", ");
        builder.append("operation").append("='").append(operation).append('\'').append(", ");
        builder.append("errorNo").append("=").append(errorNo).append(", ");
        builder.append("netStatus").append("=").append(netStatus).append(", ");
        builder.append("uuid").append("='").append(uuid).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
