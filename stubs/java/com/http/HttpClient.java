/*
 * Stand-in for the plain-named HTTP upload library's client (com.http.HttpClient; no registry
 * serves it), doing the real work on okhttp 3.14.9: with(tag) gives a handle whose calls carry the
 * tag; enqueue(request, callback) sends the request as a multipart/form-data POST (UTF-8 form fields,
 * then each file as a part under its key with the request's contentType) and calls back on the
 * Android main thread; cancelTag(tag) cancels that tag's calls (a cancelled call reports nothing).
 */
package com.http;

import android.os.Handler;
import android.os.Looper;

import com.http.callback.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient {

    private static OkHttpClient client;
    private static Handler mainHandler;

    private final Object tag;

    private HttpClient(Object tag) {
        this.tag = tag;
    }

    public static HttpClient with(Object tag) {
        return new HttpClient(tag);
    }

    public void enqueue(final HttpRequest request, final ResponseCallback callback) {
        final Call call;
        try {
            call = client().newCall(buildRequest(request));
        } catch (RuntimeException e) {
            // a malformed url or a missing file never leaves the device
            request.exception = e;
            postMain(new Runnable() {
                @Override
                public void run() {
                    callback.onResponseMain(request.exception.getMessage(), request);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                request.exception = e;
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onResponseMain(request.exception.getMessage(), request);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    request.code = response.code();
                    ResponseBody body = response.body();
                    request.body = response.isSuccessful() && body != null ? body.string() : null;
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onResponseMain(request.body, request);
                        }
                    }
                });
            }
        });
    }

    public void cancelTag(Object cancelTag) {
        if (cancelTag == null) {
            return;
        }
        List<Call> calls = new ArrayList<>(client().dispatcher().queuedCalls());
        calls.addAll(client().dispatcher().runningCalls());
        for (Call call : calls) {
            if (cancelTag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request buildRequest(HttpRequest request) {
        MediaType fileType = MediaType.parse(request.contentType != null ? request.contentType : "application/octet-stream");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (String[] file : request.files) {
            File f = new File(file[1]);
            body.addFormDataPart(file[0], f.getName(), RequestBody.create(fileType, f));
        }
        Request.Builder builder = new Request.Builder().url(request.url).tag(tag).post(body.build());
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static synchronized void postMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
