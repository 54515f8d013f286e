/*
 * A single process-wide handler for uncaught exceptions. On a crash it shows a toast on a new
 * looper thread and uploads the throwable through GarteVexNetSDK. It then hands off to the saved
 * default handler, or sleeps two seconds when there is none. The class never assigns context or
 * defaultHandler itself, so callers must set both before installing it.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.os.Looper;

import com.gartevex.net.sdk.api.GarteVexNetSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    public Context context;// 程序的Context对象

    private static CrashHandler INSTANCE = new CrashHandler();

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }


    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {

        if(ex != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A toast needs a Looper on its thread, so this worker prepares one. loop()
                    // does not return, which keeps the thread alive while the toast shows.
                    Looper.prepare();
                    ToastUtils.showShortToast(context,"程序出现异常，即将退出");
                    Looper.loop();
                }
            }).start();

            GarteVexNetSDK.uploadException(ex);
        }

        // 如果系统提供了默认的异常处理器，则交给系统去结束程序
        if (defaultHandler != null) {
            // Passing to the saved handler keeps the platform's usual crash handling.
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 留出时间显示提示
            try {
                // No default handler means nothing here ends the process. The pause only gives the
                // toast time to appear.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
        }
    }
}
