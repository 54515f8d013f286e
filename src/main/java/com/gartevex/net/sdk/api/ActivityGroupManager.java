/*
 * Declares callback-based group operations. Each call takes its inputs plus an ICallback that
 * receives the typed result, and returns a Cancelable handle for the pending request. The
 * operations create, join, search and page through groups, and fetch either a station's group
 * information or a group's detail.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ActivityGroupDetail;
import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.bean.ActivityGroupStationInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

/**
 * 群组的接口管理
 */
public interface ActivityGroupManager {
    Cancelable createGroup(String userId, String groupName, String groupType, ICallback<Boolean> callback);

    Cancelable joinToGroup(String userId, String groupId, ICallback<Boolean> callback);

    Cancelable searchGroup(String keyword, ICallback<List<ActivityGroupInfo>> callback);

    Cancelable getGroupList(int pageIndex, int pageSize, ICallback<List<ActivityGroupInfo>> callback);

    Cancelable getStationGroupInfo(String stationCode, ICallback<ActivityGroupStationInfo> callback);

    Cancelable getGroupDetail(ICallback<ActivityGroupDetail> callback);
}
