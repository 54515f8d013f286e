/*
 * Runs a Work's blocking execute on a shared static thread pool and posts its onSuccess or onError
 * to a Handler on the main looper. Each Worker is itself the Runnable handed to the pool. cancel
 * clears mWork and sets mCanceled under mLock, so a result is posted only if the work was still
 * live when execute returned or threw. The posted runnable checks both fields again on the main
 * thread, so a cancel that lands before delivery still drops the callback.
 */
package com.gartevex.net.sdk.async;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;

import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * With 8 processors the pool keeps up to 4 core threads (max(2, min(7, 4))) and grows to 17; with
 * 1 processor the figures are 2 and 3. Threads beyond the core count are created only once the
 * 128-slot queue is full, and allowCoreThreadTimeOut lets even core threads exit after 30 idle
 * seconds.
 */
public class Worker implements Cancelable, Runnable {

    public interface Work {
        /**
         * 异步线程,获取数据
         */
        @WorkerThread
        void execute();

        /**
         * 主线程,处理结果
         */
        @MainThread
        void onSuccess();

        /**
         * 主线程,处理异常
         */
        @MainThread
        void onError(Exception e);
    }

    //核心数量
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    //核心线程
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    //总线程容量
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    //活性时间(超过活性时间,核心线程也可销毁)
    private static final int KEEP_ALIVE_SECONDS = 30;
    //缓存任务队列
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);
    //线程工厂
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Shared by all Workers; getAndIncrement keeps the names Worker #1, #2 and so on distinct
        // even when threads start concurrently.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, "Worker #" + mCount.getAndIncrement());
        }
    };

    // 线程池
    private static final Executor sExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            sPoolWorkQueue,
            sThreadFactory);

    static {
        ((ThreadPoolExecutor) sExecutor).allowCoreThreadTimeOut(true);
    }

    //主线程, 用于返回结果
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Object mLock = new Object();
    Work mWork;
    boolean mCanceled;

    public Worker(Work work) {
        mWork = work;
    }


    @Override
    public void run() {
        try {
            // Reads mWork once, so a cancel during execute cannot null the reference being used;
            // the lock below decides whether the result is still wanted.
            Work work = mWork;
            if (work != null) {
                work.execute();
            }

            synchronized (mLock) {
                if (mWork != null) {
                    postSuccess(this);
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here, and the error is posted only if no cancel came first.
            synchronized (mLock) {
                if (mWork != null) {
                    postError(this, e);
                }
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (mLock) {
            mWork = null;
            mCanceled = true;
        }
    }

    private void postSuccess(final Worker worker) {
        postResult(new Runnable() {
            @Override
            @MainThread
            public void run() {
                Work work = worker.mWork;
                if (!worker.mCanceled && worker.mWork != null) {
                    work.onSuccess();
                }
            }
        });
    }

    private void postError(final Worker worker, final Exception e) {
        postResult(new Runnable() {
            @Override
            @MainThread
            public void run() {
                Work work = worker.mWork;
                if (!worker.mCanceled && worker.mWork != null) {
                    work.onError(e);
                }
            }
        });
    }

    private void postResult(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    @Override
    public boolean isCanceled() {
        synchronized (mLock) {
            return mCanceled;
        }
    }

    public void execute() {
        // When every thread is busy and the 128-slot queue is full, the pool's default rejection
        // policy makes this call throw RejectedExecutionException.
        sExecutor.execute(this);
    }
}
