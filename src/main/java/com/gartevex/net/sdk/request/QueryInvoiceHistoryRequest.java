/*
 * Fetches the user's invoice history and parses the response into a ResultJson holding a list of
 * InvoiceRecord for the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.InvoiceRecord;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 获取用户发票历史记录
 */
public final class QueryInvoiceHistoryRequest extends BaseRequest<List<InvoiceRecord>> {
    public QueryInvoiceHistoryRequest(String params, ICallback<List<InvoiceRecord>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<InvoiceRecord>> getResultClass() {
        // Null because the list's element type cannot be carried by a Class. InvoiceRecord.class
        // is given to result2List in parseObject instead.
        return null;
    }

    @Override
    protected ResultJson<List<InvoiceRecord>> parseObject(String data) {
        return EasyJSON.result2List(data, InvoiceRecord.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_invoice_history";
    }
}
