/*
 * Adapts a trade-query callback to a plain string one. A successful TradeQueyInfoJson is reduced
 * to its state field, and errors pass through unchanged to the wrapped ICallback<String>.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.json.TradeQueyInfoJson;
import com.gartevex.net.sdk.callback.ICallback;

final class TradeQueryCallback implements ICallback<TradeQueyInfoJson> {
    final WXPayManagerImpl owner;
    final ICallback<String> callback;

    TradeQueryCallback(WXPayManagerImpl owner, ICallback<String> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(TradeQueyInfoJson entity) {
        // Only state is forwarded; the rest of the query info is dropped here.
        callback.onSuccess(entity.state);
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        callback.onError(errorMessage);
    }
}
