/*
 * Turns each group-buying call into a JSON request and sends it. Every method first checks its
 * required arguments and returns null without sending anything if one is empty. It then builds the
 * body with RequestJson by naming a server interface, adding its fields and the current user from
 * getCurrentUser. The text goes to a request class matched to the callback's result type, which is
 * executed with the debug flag and returned as the Cancelable, so the caller can cancel it and
 * gets results only through the callback.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.GroupDetailRequest;
import com.gartevex.net.sdk.request.GroupStationInfoRequest;
import com.gartevex.net.sdk.request.JoinGroupRequest;
import com.gartevex.net.sdk.request.LaunchGroupRequest;
import com.gartevex.net.sdk.request.QueryGroupListRequest;
import com.gartevex.net.sdk.request.SearchGroupRequest;
import com.gartevex.net.sdk.bean.ActivityGroupDetail;
import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.bean.ActivityGroupStationInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

import java.util.List;

/** 
 * <p> Class:ActivityGroupApi </p>
 * <p> Description: 拼团接口</p>
 */
public final class ActivityGroupApi extends ApiBase implements ActivityGroupManager {

    /**
     * The debug flag is stored by ApiBase and passed to every request's execute call below.
     */
    public ActivityGroupApi(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable createGroup(String groupName, String groupPassword, String stationId, ICallback<Boolean> callback) {
        // groupPassword is left out of the check, so it goes into the body as given, even when
        // null or empty; the callback is checked with the other arguments, so a null callback also
        // means nothing is sent.
        if (CheckParamUtils.isParamEmpty(groupName, stationId, callback))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("launchActivityGroup")//
                .putData("name", groupName)//
                .putData("password", groupPassword)//
                .putData("stationId", stationId)//
                .putDataUser(getCurrentUser())//
                .toString();
        LaunchGroupRequest request = new LaunchGroupRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable joinToGroup(String groupId, String grouPassword, ICallback<Boolean> callback) {
        // As in createGroup, the password is optional here; only the group id and the callback are
        // required.
        if (CheckParamUtils.isParamEmpty(groupId, callback))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("joinGroup")//
                .putDataUser(getCurrentUser())//
                .putData("activityGroupId", groupId)//
                .putData("password", grouPassword)//
                .toString();
        JoinGroupRequest request = new JoinGroupRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable getGroupList(int page, int size, ICallback<List<ActivityGroupInfo>> callback) {
        // Only the callback is checked; page and size go into the body unchanged, with no range
        // check here.
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("groupChargingList")//
                .putDataUser(getCurrentUser())//
                .putData("page", page)//
                .putData("size", size)//
                .toString();
        QueryGroupListRequest request = new QueryGroupListRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable getGroupDetail(ICallback<ActivityGroupDetail> callback) {
        if (callback == null)
            return null;

        // The interface name "baseInfo" with only the user is also what several CarsApi queries
        // send, so the request class and callback type are what set this call apart.
        String json = RequestJson.create()//
                .putDataUser(getCurrentUser())//
                .setInterfaceName("baseInfo")//
                .toString();
        GroupDetailRequest request = new GroupDetailRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable searchGroup(String key, ICallback<List<ActivityGroupInfo>> callback) {
        if (CheckParamUtils.isParamEmpty(key, callback))
            return null;

        // The search key is sent under the field name "content".
        String json = RequestJson.create()//
                .setInterfaceName("searchGroup")//
                .putDataUser(getCurrentUser())//
                .putData("content", key)//
                .toString();
        SearchGroupRequest request = new SearchGroupRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable getStationGroupInfo(String stationId, ICallback<ActivityGroupStationInfo> callback) {
        if (CheckParamUtils.isParamEmpty(stationId, callback))
            return null;

        String json = RequestJson.create()//
                .putDataUser(getCurrentUser())//
                .putData("stationId", stationId)//
                .setInterfaceName("stationGroupInfo")//
                .toString();
        GroupStationInfoRequest request = new GroupStationInfoRequest(json, callback);
        request.execute(debug);
        return request;
    }

}
