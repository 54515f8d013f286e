/*
 * Receives submit, run and finish marks for messages, and runs buffered work.
 */
package com.baidu.navisdk.util.worker.loop;

import android.os.Message;

public interface MessageTracker {
    
    void markSubmit(Message msg);
    
    void markRunning(Message msg);
    
    void markFinish(Message msg);

    void runInLooperBuffer(Runnable runnable);
}
