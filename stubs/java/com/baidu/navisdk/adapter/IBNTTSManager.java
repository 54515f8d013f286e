/*
 * Stand-in for the Baidu Navi SDK's IBNTTSManager: the voice guidance engine.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;

public interface IBNTTSManager {

    void initTTS(Context context, String sdcardRootPath, String appFolderName, String ttsAppId);

    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    void setOnTTSStateChangedHandler(Handler handler);

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }
}
