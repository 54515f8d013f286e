/*
 * Stand-in for the plain-named HTTP upload library's request/response record (com.http.HttpRequest;
 * no registry serves it): what to send (url, headers, form fields, files) and, once done, what came
 * back: body = response text for a 2xx answer (else null), code = HTTP status, exception = why no
 * response arrived; isSuccessful() = a response arrived. HttpClient sends it on okhttp as a
 * multipart/form-data POST.
 */
package com.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {

    final String url;
    final String contentType;
    /** form fields are always sent as UTF-8 */
    final String charset;
    final Map<String, String> headers;
    final Map<String, String> params;
    /** pairs of form key and file path */
    final List<String[]> files;

    public String body;
    public int code;
    public Throwable exception;

    HttpRequest(Builder builder) {
        url = builder.url;
        contentType = builder.contentType;
        charset = builder.charset;
        headers = builder.headers;
        params = builder.params;
        files = builder.files;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public static class Builder {
        public String url;
        /** media type of the file parts */
        public String contentType;
        public String charset;

        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<String[]> files = new ArrayList<>();

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String key, String filePath) {
            files.add(new String[]{key, filePath});
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
