/*
 * Stand-in for the WeChat SDK's SendMessageToWX: the share request (message and where to: chat,
 * moments, favourites) and its answer.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {

    public static final int COMMAND_TYPE = 2;

    private SendMessageToWX() {
    }

    /**
     * No toBundle or fromBundle here, unlike the SDK's Req, which carries its message and scene in
     * a Bundle.
     */
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public static final int WXSceneFavorite = 2;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }

        @Override
        public boolean checkArgs() {
            return message != null && message.checkArgs();
        }
    }

    public static class Resp extends BaseResp {
        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }
}
