/*
 * Stand-in for the obfuscated HTTP library's client facade (com.b.c_2; no registry serves it),
 * doing the real work on okhttp 3.14.9.
 *  - static a: the application Context; c(): the shared configuration (a_2) made by new a_2(true);
 *  - a_2.a(tag) / static a(tag): a handle on the shared client whose calls carry that tag;
 *  - handle.a(info): synchronous POST of info's JSON; handle.a(info, callback): the same,
 *    asynchronous, callback on the main thread; handle.b(info): downloads info's files
 *    asynchronously, progress and result on the main thread; handle.b(tag): cancels that tag's
 *    calls (a cancelled call reports nothing).
 * A JSON call is POST url with Content-Type application/json; charset=utf-8. An HTTP response of
 * any status counts as received (t = status; s = body text for 2xx, else null); no response
 * (connection error, timeout) goes to onFailure with w set.
 */
package com.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.b.a.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class c_2 {

    /** application context */
    public static Context a;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile a_2 globalConfig;
    private static Handler mainHandler;

    private final a_2 config;
    private final Object tag;

    private c_2(a_2 config, Object tag) {
        this.config = config;
        this.tag = tag;
    }

    /** the shared configuration */
    public static a_2 c() {
        if (globalConfig == null) {
            synchronized (c_2.class) {
                if (globalConfig == null) {
                    globalConfig = new a_2(false);
                }
            }
        }
        return globalConfig;
    }

    /** a handle on the shared client for this tag */
    public static c_2 a(Object tag) {
        return c().a(tag);
    }

    /** synchronous JSON call */
    public com.b.a_2 a(com.b.a_2 info) throws IOException {
        Response response = config.client().newCall(jsonRequest(info)).execute();
        readResponse(info, response);
        return info;
    }

    /** asynchronous JSON call, callback on the main thread */
    public void a(final com.b.a_2 info, final com.b.b.c callback) {
        final Call call;
        try {
            call = config.client().newCall(jsonRequest(info));
        } catch (final RuntimeException e) {
            // a malformed url never leaves the device
            info.w = e;
            postMain(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(info);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                info.w = e;
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onFailure(info);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    readResponse(info, response);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onSuccess(info);
                        }
                    }
                });
            }
        });
    }

    /** asynchronous download of every file task in info */
    public void b(com.b.a_2 info) {
        if (info.downloads == null) {
            return;
        }
        for (b_2 task : info.downloads) {
            download(task);
        }
    }

    /** cancels every call carrying this tag */
    public void b(Object cancelTag) {
        if (cancelTag == null) {
            return;
        }
        OkHttpClient client = config.client();
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (cancelTag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request jsonRequest(com.b.a_2 info) {
        String body = info.json != null ? info.json : "";
        return new Request.Builder()
                .url(info.url)
                .tag(tag)
                .post(RequestBody.create(JSON, body))
                .build();
    }

    private static void readResponse(com.b.a_2 info, Response response) throws IOException {
        try {
            info.t = response.code();
            ResponseBody body = response.body();
            info.s = response.isSuccessful() && body != null ? body.string() : null;
        } finally {
            response.close();
        }
    }

    private void download(final b_2 task) {
        final com.b.a_2 result = new com.b.a_2();
        result.url = task.url;
        final Call call;
        try {
            call = config.client().newCall(new Request.Builder().url(task.url).tag(tag).get().build());
        } catch (final RuntimeException e) {
            downloadFailed(null, task, result, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed(call, task, result, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    result.t = response.code();
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String dirPath = task.dir != null ? task.dir : config.q;
                    File dir = new File(dirPath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dirPath);
                    }
                    final File file = new File(dir, task.fileName);
                    final long total = response.body().contentLength();
                    task.e = "DOWNLOADING";
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                postProgress(call, task, percent, done, total, false);
                            }
                        }
                        out.flush();
                        task.e = "COMPLETED";
                        postProgress(call, task, 100, done, total > 0 ? total : done, true);
                    } finally {
                        out.close();
                        response.close();
                    }
                    result.s = file.getAbsolutePath();
                    final Call finished = call;
                    postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!finished.isCanceled() && task.listener != null) {
                                task.listener.onResponseMain(file.getAbsolutePath(), result);
                            }
                        }
                    });
                } catch (IOException e) {
                    response.close();
                    downloadFailed(call, task, result, e);
                }
            }
        });
    }

    private static void postProgress(final Call call, final b_2 task, final int percent,
                                     final long done, final long total, final boolean finished) {
        postMain(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled() && task.listener != null) {
                    task.listener.onProgressMain(percent, done, total, finished);
                }
            }
        });
    }

    private static void downloadFailed(final Call call, final b_2 task, final com.b.a_2 result, Throwable e) {
        result.w = e;
        result.s = e.getMessage();
        postMain(new Runnable() {
            @Override
            public void run() {
                if ((call == null || !call.isCanceled()) && task.listener != null) {
                    task.listener.onResponseMain(null, result);
                }
            }
        });
    }

    private static synchronized void postMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Client configuration: a(int) connect, b(int) read, c(int) write timeout in seconds;
     * a(File) cache dir and a cache size (kept, unused); q download dir; u/v request/response charset; o log tag;
     * a(cookie jar). new a_2(true) makes it the shared configuration.
     */
    public static class a_2 {
        /** cache size in bytes */
        public int a;
        public boolean f;
        /** cache type */
        public int l;
        public boolean n;
        /** log tag */
        public String o;
        public boolean p;
        /** download dir */
        public String q;
        public boolean t;
        /** request charset */
        public String u;
        /** response charset */
        public String v;
        public boolean w;

        private int connectTimeout = 10;
        private int readTimeout = 10;
        private int writeTimeout = 10;
        private CookieJar cookieJar = CookieJar.NO_COOKIES;
        private OkHttpClient client;

        public a_2(boolean global) {
            if (global) {
                globalConfig = this;
            }
        }

        public a_2 a(int seconds) {
            connectTimeout = seconds;
            client = null;
            return this;
        }

        public a_2 b(int seconds) {
            readTimeout = seconds;
            client = null;
            return this;
        }

        public a_2 c(int seconds) {
            writeTimeout = seconds;
            client = null;
            return this;
        }

        /** cache dir: accepted; responses are not cached, every call goes to the network */
        public a_2 a(File dir) {
            return this;
        }

        public a_2 a(com.b.c.b_2 jar) {
            cookieJar = jar;
            client = null;
            return this;
        }

        /** a handle on this configuration's client whose calls carry the tag */
        public c_2 a(Object tag) {
            return new c_2(this, tag);
        }

        synchronized OkHttpClient client() {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .cookieJar(cookieJar)
                        .build();
            }
            return client;
        }
    }
}
