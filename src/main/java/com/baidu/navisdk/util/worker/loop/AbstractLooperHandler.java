/*
 * Ties a handler to the main thread's Looper and reports each message to LooperMonitor when it is
 * submitted, starts and finishes. Subclasses implement onMessage, which gets a copy of the message
 * and runs inside the monitor's looper buffer.
 */
package com.baidu.navisdk.util.worker.loop;

import android.os.Looper;
import android.os.Message;

/**
 * 运行在主线程Looper上的Handler类
 * 消息的提交、执行和完成都会上报给LooperMonitor
 */
public abstract class AbstractLooperHandler extends com.baidu.navisdk.comapi.base.BaseHandler {

    public AbstractLooperHandler() {
        super(Looper.getMainLooper());
    }

    public AbstractLooperHandler(String name) {
        super(Looper.getMainLooper());
    }

    /**
     * 禁止子类重新该方法
     */
    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // The submit mark is recorded before the message is queued, so it precedes the running and
        // finish marks for the same message.
        LooperMonitor.getInstance().markSubmit(msg);
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * 禁止子类重新该方法
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // The Looper recycles the original message once handleMessage returns, so the deferred
        // runnable works on a private copy and recycles it after markFinish.
        final Message copied = Message.obtain();
        copied.copyFrom(msg);
        LooperMonitor.getInstance().runInLooperBuffer(new Runnable() {
            @Override
            public void run() {
                LooperMonitor.getInstance().markRunning(copied);
                AbstractLooperHandler.this.onMessage(copied);
                LooperMonitor.getInstance().markFinish(copied);
                copied.recycle();
            }
        });
    }

    /**
     * 禁止子类重新该方法
     */
    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    public abstract void onMessage(Message msg);
}
