/*
 * Wraps one file download. The constructor builds a b_2 for url, dirPath and fileName with a
 * DownloadTaskListener, and adds it to the m list of the a_2 it builds. start reports INIT and
 * hands the request to c_2, while the listener reads listener and downloadStatus back from this
 * object. cancel nulls listener so that no further events follow.
 */
package com.gartevex.net.sdk.request;

import com.b.a.b_2;
import com.b.a_2;
import com.b.c_2;
import com.gartevex.net.sdk.annotation.DownloadFileStatus;
import com.gartevex.net.sdk.callback.IDownloadListener;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.ArrayList;

public final class DownloadTask implements Cancelable {
    private final Object lock = new Object();
    /**
     * Last status sent to the listener; it starts at -1, the value DownloadTaskListener also uses
     * for an unrecognised state.
     */
    int downloadStatus = -1;
    b_2 downloader;
    volatile IDownloadListener listener;

    private boolean canceled = false;
    private a_2 request;

    public DownloadTask(String url, String fileName, String dirPath, IDownloadListener listener) {
        this.listener = listener;

        this.downloader = new b_2(url,
                dirPath,
                fileName,
                new DownloadTaskListener(this));

        a_2.a_3 builder = new a_2.a_3();
        if (downloader != null) {
            if (builder.m == null) {
                builder.m = new ArrayList<>();
            }
            builder.m.add(downloader);
        }
        request = builder.a();

    }

    public final void start() {
        listener.onDownloadStatus(null, DownloadFileStatus.INIT);
        c_2.c().a(this).b(request);
    }

    @Override
    public final void cancel() {
        final IDownloadListener current;
        synchronized (lock) {
            current = listener;
            if (current != null) {
                canceled = true;
                listener = null;
            }
        }
        // CANCEL is sent outside the lock, and only by the call that found a listener, so a
        // repeated cancel sends nothing.
        if (current != null) {
            current.onDownloadStatus(null, DownloadFileStatus.CANCEL);
        }
        c_2.c().a((Object) null).b(this);
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }
}
