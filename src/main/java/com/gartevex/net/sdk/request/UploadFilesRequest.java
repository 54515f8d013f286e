/*
 * Uploads files to a caller-given path with signed authentication parameters.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.common.Urls;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;
import com.gartevex.net.sdk.util.TimeUtils;
import com.http.HttpRequest;
import com.security.crypto.sign.core.TokenSigner;

import java.util.List;

/**
 * @Description: 文件上传
 */
public final class UploadFilesRequest extends BaseUploadRequest<List<String>> {

    /**
     * Not read by any method here.
     */
    private int retryCount = 1;
    private String path;

    /**
     * The base constructor runs while path is still null, so getPath returns null and the URL it
     * builds ends in "null". This constructor therefore recomputes url and replaces the request.
     */
    public UploadFilesRequest(String path, List<String> filePaths, ICallback<List<String>> callback) {
        super(filePaths, callback);
        this.path = path;
        url = Urls.getDynamicBaseUrl() + path;
        setRequest(buildRequest());
    }

    private HttpRequest buildRequest() {

        // The pattern yyyyMMddHHmmss gives a 14-character string, built from the current time each
        // time a request is built.
        final String timeStamp = TimeUtils.formatTimeStamp(System.currentTimeMillis(), "yyyyMMddHHmmss");

        // Signs appId, appToken and timeStamp joined in that order. The same timeStamp is sent as
        // a parameter, so the signed and sent values match.
        String sign = TokenSigner.getInstance().packageAppIdAndToken(GarteVexNetSDK.getAppId()
                + GarteVexNetSDK
                .getAppToken
                        () + timeStamp);        //签名

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.contentType = "application/octet-stream";
        builder.url = url;     //设置Url
        builder.charset = "UTF-8";
        builder.addHeader("Content-Transfer-Encoding", "8bit")
                .addParam("authId", GarteVexNetSDK.getAppId())   //服务器标识
                .addParam("timeStamp", timeStamp)  //时间戳key
                .addParam("sig", sign);    //签名key

        // Each path is added under the shared "files" key; a null or empty list sends only the
        // parameters.
        if (filePaths != null && !filePaths.isEmpty()) {
            for (String file : filePaths) {
                builder.addFile(fileKey, file);
            }
        }
        return builder.build();
    }

    @Override
    public final String getPath() {
        return path;
    }

    /**
     * Parsing uses the overridden parseResult, so no result class is needed.
     */
    @Override
    public final Class<List<String>> getResultClass() {
        return null;
    }

    @Override
    public final void execute(boolean execute) {
        super.execute(execute);
    }

    /**
     * Decodes the data as a list of strings.
     */
    @Override
    protected final ResultJson<List<String>> parseResult(String responseContent) {
        return EasyJSON.result2List(responseContent, String.class);
    }
}
