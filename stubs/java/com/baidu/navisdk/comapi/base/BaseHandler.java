/*
 * Stand-in for the Baidu Navi SDK's BaseHandler: the SDK's Handler base class.
 */
package com.baidu.navisdk.comapi.base;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {

    public BaseHandler(Looper looper) {
        super(looper);
    }
}
