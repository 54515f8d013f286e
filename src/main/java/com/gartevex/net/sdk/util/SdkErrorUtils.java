/*
 * Queues SDK error records and hands them to the database store on a dedicated background thread.
 * postSdkError throttles by operation name and schedules a post message on the shared handler; the
 * handler thread then writes the record through SdkErrorDatabase and logs it. handleNextSdkError
 * drains an in-memory list and refills it from the database when it is empty. The queue, the
 * thread, the handler and the throttle list are static and shared by all instances. A constructor
 * must run before posting, because it creates the handler.
 */
package com.gartevex.net.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.error.SdkError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 错误数据处理
 */
@Deprecated
@SuppressWarnings("unused")
public final class SdkErrorUtils {

    /**
     * Message codes that ErrorHandler dispatches: 1 drains the next queued error, 2 stores one
     * error.
     */
    private static final int sMessageNext = 1;
    private static final int sMessagePost = 2;
    @SuppressWarnings("unused")
    private Context context;
    /**
     * Static but replaced by each constructor call, so every instance posts to the same background
     * looper.
     */
    private static ErrorHandler handler;
    /**
     * Queue shared by all instances; addToList caps it at 30 entries.
     */
    private static List<SdkError> list;
    private static final HandlerThread handlerThread;
    @SuppressWarnings("unused")
    private SdkErrorDatabase dataHelper;

    /**
     * One entry per operation name, holding the time it last passed canPost; entries are never
     * removed.
     */
    private static List<Operation> sOperationList;

    static {
        list = new ArrayList<>(30);
        handlerThread = new HandlerThread("sdk_error");
        // Started once when the class loads, so its looper exists before any constructor asks for
        // it.
        handlerThread.start();

        sOperationList = Collections.synchronizedList(new ArrayList<Operation>(20));
    }

    public SdkErrorUtils(Context context) {
        this.context = context;
        handler = new ErrorHandler(handlerThread.getLooper());
        dataHelper = new SdkErrorDatabase(context);
    }

    // 队列为空时从数据库补充，再投递下一条错误
    public final void handleNextSdkError() {
        if (list.size() == 0) {
            list.addAll(dataHelper.getTenList());
        }
        if (list.size() != 0) {
            // Takes the oldest entry. Loaded database rows are not deleted, so a record read back
            // and posted again meets the uuid check in addQlError and is not stored twice.
            SdkError qlError = list.remove(0);
            postSdkError(qlError);
        }
    }

    public final void postSdkError(SdkError sdkError) {
        // Null records and errorNo -320 are dropped before the throttle check, so they never
        // update an operation's time.
        if (sdkError == null || sdkError.errorNo == -320) {
            return;
        }
        if (canPost(sdkError)) {
            Message msg = handler.obtainMessage(sMessagePost, sdkError);
            // Handled on the background thread after 3000 ms, not immediately.
            handler.sendMessageDelayed(msg, 3000L);
        }
    }

    /**
     * Allows the first error for an operation name, then at most one every 30 minutes. E.g. an
     * error at minute 0 passes; one at minute 10 is refused and does not reset the clock; one at
     * minute 31 passes and restarts it.
     */
    private boolean canPost(SdkError sdkError) {
        synchronized (sOperationList) {
            for (Operation op : sOperationList) {
                if (op.name.equals(sdkError.operation)) {
                    if (op.isTimeUp()) {
                        op.time = System.currentTimeMillis();
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            sOperationList.add(new Operation(sdkError.operation, System.currentTimeMillis()));
            return true;
        }
    }

    /**
     * Runs on the handler thread: it stores the record and logs it.
     */
    private void handlePostSdkError(SdkError sdkError) {
        // 添加到数据库
        addQlError(sdkError);
        LogUtils.d(sdkError.toString());
        if (GarteVexNetSDK.getUserId() != 0 && TextUtils.isEmpty(GarteVexNetSDK.getUserToken())) {
        }
    }

    /**
     * 根据 uuid ，从当前队列和数据库缓存，移除错误
     */
    private void removeQlError(SdkError qlError) {
        list.remove(qlError);
        dataHelper.removeQlError(qlError);
    }

    /**
     * 存数据库
     */
    private void addQlError(SdkError qlError) {
        dataHelper.addQlError(qlError);
    }

    /**
     * 存缓存，最多缓存30条，已存在则忽略
     */
    private void addToList(SdkError qlError) {
        // Duplicates are found through SdkError's equals.
        if (list.size() >= 30 || list.contains(qlError)) {
            return;
        }
        list.add(qlError);
    }

    class ErrorHandler extends Handler {

        public ErrorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case sMessageNext:
                    handleNextSdkError();
                    break;
                case sMessagePost:
                    handlePostSdkError((SdkError) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a log text, wrapped as an error, straight to the post path. This skips the -320
     * filter, the throttle and the 3000 ms delay. Nothing is sent before any instance has been
     * constructed.
     */
    public final void uploadExceptionToServer(String log) {
        SdkError qlError = SdkError.forException(log);
        if (handler != null) {
            handler.obtainMessage(sMessagePost, qlError).sendToTarget();
        }
    }

    static class Operation {
        public String name;
        public long time;

        public Operation(String name) {
            super();
            this.name = name;
        }

        public Operation(String name, long time) {
            super();
            this.name = name;
            this.time = time;
        }

        public boolean isTimeUp() {
            long current = System.currentTimeMillis();
            // 30 minutes is 1,800,000 ms. The comparison is strict, so exactly 30 minutes is still
            // too early.
            return (current - time) > (30 * 60 * 1000);
        }

        /**
         * Equality and hash use only name, so two entries with different times count as the same
         * operation.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Operation other = (Operation) obj;
            if (name == null) {
                if (other.name != null)
                    return false;
            } else if (!name.equals(other.name))
                return false;
            return true;
        }
    }
}
