/*
 * Adapts the callback of an Alipay trade query: success passes on only the state field of the
 * received TradeQueyInfoJson, and errors are forwarded unchanged to the wrapped ICallback<String>.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.json.TradeQueyInfoJson;
import com.gartevex.net.sdk.callback.ICallback;

final class AliTradeQueryCallback implements ICallback<TradeQueyInfoJson> {

    final ICallback<String> callback;
    final AliPayApi owner;

    AliTradeQueryCallback(AliPayApi owner, ICallback<String> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TradeQueyInfoJson object) {
        callback.onSuccess(object.state);
    }

    @Override
    public void onError(ErrorMessage errorMessage) {
        callback.onError(errorMessage);

    }
}
