/*
 * Times each looper message on one shared singleton: markRunning stamps the start, and markFinish
 * logs a warning for runs longer than the threshold, then resets the stamp. Calls must therefore
 * alternate for each message.
 */
package com.baidu.navisdk.util.worker.loop;

import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * 主线程Looper消息监控
 * 记录正在执行的消息，执行超过阈值的消息视为卡顿并输出日志
 */
public final class LooperMonitor implements MessageTracker {

    private static final String TAG = "LooperMonitor";

    /**
     * 单条消息执行超过该时长(毫秒)视为卡顿
     */
    private static final long BLOCK_THRESHOLD_MS = 200;

    private static final LooperMonitor INSTANCE = new LooperMonitor();

    /**
     * Start uptime in ms. 0 means nothing is being timed, so a finish without a start logs
     * nothing.
     */
    private long runningSince;

    private LooperMonitor() {
    }

    public static LooperMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void markSubmit(Message msg) {
    }

    @Override
    public synchronized void markRunning(Message msg) {
        runningSince = SystemClock.uptimeMillis();
    }

    @Override
    public synchronized void markFinish(Message msg) {
        long cost = SystemClock.uptimeMillis() - runningSince;
        // Example: a start at 1000 and a finish at 1250 give 250 ms, which is over 200, so a
        // warning is logged. A finish at 1150 gives 150 ms and stays silent.
        if (runningSince != 0 && cost > BLOCK_THRESHOLD_MS) {
            Log.w(TAG, "message what=" + msg.what + " took " + cost + "ms");
        }
        runningSince = 0;
    }

    /**
     * 在当前Looper中直接执行
     */
    @Override
    public void runInLooperBuffer(Runnable runnable) {
        runnable.run();
    }
}
