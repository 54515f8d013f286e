/*
 * Implements the integral calls: daily check-in, account integral info, paged integral detail and
 * the grade list. Each method returns null without sending anything when the callback is null.
 * Otherwise it builds a RequestJson body carrying the current user, wraps it with the callback in
 * its own request class, executes it with the debug flag and returns it as a Cancelable.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.DailyCheckinRequest;
import com.gartevex.net.sdk.request.QueryIntegralDetailRequest;
import com.gartevex.net.sdk.request.QueryIntegralInfoRequest;
import com.gartevex.net.sdk.request.QueryIntegralGradeRequest;
import com.gartevex.net.sdk.bean.AccountIntegralInfo;
import com.gartevex.net.sdk.bean.AccountIntegralList;
import com.gartevex.net.sdk.bean.IntegralGradeInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;

import java.util.List;

public final class IntegralManagerImpl extends ApiBase implements IntegralManager {

    public IntegralManagerImpl(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable checkinDaily(ICallback<Boolean> callback) {
        if (callback == null) {
            return null;
        }

        // Sends the same baseInfo body as queryIntegralInfo and queryIntegralGrade; the three
        // calls differ only in the request class given the callback.
        RequestJson request = RequestJson.create().setInterfaceName("baseInfo").putDataUser(getCurrentUser());
        DailyCheckinRequest requet = new DailyCheckinRequest(request.toString(), callback);
        requet.execute(debug);
        return requet;
    }

    @Override
    public Cancelable queryIntegralInfo(ICallback<AccountIntegralInfo> callback) {
        if (callback == null) {
            return null;
        }
        RequestJson request = RequestJson.create().setInterfaceName("baseInfo").putDataUser(getCurrentUser());
        QueryIntegralInfoRequest requet = new QueryIntegralInfoRequest(request.toString(), callback);
        requet.execute(debug);
        return requet;
    }

    @Override
    public Cancelable queryIntegralDetail(int page, int size, ICallback<AccountIntegralList> callback) {
        if (callback == null) {
            return null;
        }
        // page and size are added before the user and forwarded without range checks.
        RequestJson request = RequestJson.create().setInterfaceName("integralDetail")
                .putData("page", page).putData("size", size).putDataUser(getCurrentUser());
        QueryIntegralDetailRequest requet = new QueryIntegralDetailRequest(request.toString(), callback);
        requet.execute(debug);
        return requet;
    }

    @Override
    public Cancelable queryIntegralGrade(ICallback<List<IntegralGradeInfo>> callback) {
        if (callback == null) {
            return null;
        }
        RequestJson request = RequestJson.create().setInterfaceName("baseInfo").putDataUser(getCurrentUser());
        QueryIntegralGradeRequest requet = new QueryIntegralGradeRequest(request.toString(), callback);
        requet.execute(debug);
        return requet;
    }
}
