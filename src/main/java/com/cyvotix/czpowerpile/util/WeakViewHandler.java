/*
 * Delivers messages to an IBaseView through a weak reference, so a pending message does not keep
 * the view reachable.
 */
package com.cyvotix.czpowerpile.util;

import android.os.Handler;
import android.os.Message;

import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler，避免内存泄漏
 *
 * 使用WeakReference持有View引用，Handler不会阻止View被GC回收
 */
public final class WeakViewHandler extends Handler {
    public WeakReference<IBaseView> viewRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the handler
     * must be created on a thread that has one.
     */
    public WeakViewHandler(IBaseView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void handleMessage(Message msg) {
        IBaseView v = viewRef.get();
        // Once the view has been collected, the message is dropped without notice.
        if (v != null) {
            v.handleMessage(msg);
        }
    }
}
