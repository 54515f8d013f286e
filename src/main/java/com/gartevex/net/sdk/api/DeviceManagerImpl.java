/*
 * Implements the device-side calls: fuzzy and nearest station search, station, pile, fee and gun
 * lookups, starting and stopping a charge, and real-time data. Each method first checks the
 * callback and its required arguments with CheckParamUtils and returns null when any is empty.
 * Otherwise it builds a JSON body through RequestJson with an interface name, the current user and
 * its own fields. It then wraps that body with the callback in a request object of the matching
 * type, calls execute with the debug flag and returns the object as a Cancelable.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.request.FuzzyQueryStationRequest;
import com.gartevex.net.sdk.request.QueryGunInfoRequest;
import com.gartevex.net.sdk.request.QueryNearestDistanceStationRequest;
import com.gartevex.net.sdk.request.QueryRealtimeDataRequest;
import com.gartevex.net.sdk.request.StationFeeQuery;
import com.gartevex.net.sdk.request.StationInfoQuery;
import com.gartevex.net.sdk.request.StationPileQuery;
import com.gartevex.net.sdk.request.StartChargeRequest;
import com.gartevex.net.sdk.request.StopChargeRequest;
import com.gartevex.net.sdk.bean.ChargingGunInfo;
import com.gartevex.net.sdk.bean.ChargingPileInfo;
import com.gartevex.net.sdk.bean.ChargingStationFeeListInfo;
import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.RealTimeDataInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

import java.util.List;

/**
 * getCurrentUser and the debug flag passed to every execute call are not declared here; they are
 * inherited.
 */
public final class DeviceManagerImpl extends ApiBase implements DeviceManager {
    public DeviceManagerImpl(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable queryFuzzyStation(String keyword, int page, int size, ICallback<List<ChargingStationInfo>> callback) {
        // Null is returned and no request is sent when the callback or keyword is empty; page and
        // size are forwarded without checks.
        if (CheckParamUtils.isParamEmpty(callback, keyword)) {
            return null;
        }

        // The keyword travels under the key condition, next to page and size.
        String body = RequestJson.create()
                .setInterfaceName("fuzzyQueryStation")
                .putDataUser(getCurrentUser()).putData("condition", keyword)
                .putData("page", page).putData("size", size).toString();
        FuzzyQueryStationRequest request = new FuzzyQueryStationRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryGunInfo(String gunCode,String operatorId, ICallback<ChargingGunInfo> callback) {
        // Only gunCode is required; operatorId goes into the body as given, and gunCode is sent
        // under the key gunUnique.
        if (CheckParamUtils.isParamEmpty(callback, gunCode)) {
            return null;
        }
        String body = RequestJson.create()
                .setInterfaceName("pileGunUnique")
                .putDataUser(getCurrentUser()).putData("operatorId",operatorId).putData("gunUnique", gunCode)
                .toString();
        QueryGunInfoRequest request = new QueryGunInfoRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryNearestDistanceStation(int page, int pageSize, String latitude, String longitude, ICallback<List<ChargingStationInfo>> callback) {
        // Both coordinates are required strings; page and pageSize are not checked, and pageSize
        // is sent under the key size.
        if (CheckParamUtils.isParamEmpty(callback, latitude, longitude)) {
            return null;
        }
        String body = RequestJson.create()
                .setInterfaceName("nearestDistanceStation")
                .putDataUser(getCurrentUser()).putData("page", page).putData("size", pageSize)
                .putData("userLatitude", latitude).putData("userLongitude", longitude)
                .toString();
        QueryNearestDistanceStationRequest request = new QueryNearestDistanceStationRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryStationFeeInfo(String stationId, ICallback<ChargingStationFeeListInfo> callback) {
        // Sends only the station id; the overload below adds a connector id under the same
        // stationFeeInfo interface and the same StationFeeQuery handling.
        if (CheckParamUtils.isParamEmpty(callback, stationId)) {
            return null;
        }
        String body = RequestJson.create().setInterfaceName("stationFeeInfo")
                .putDataUser(getCurrentUser()).putData("stationId", stationId).toString();
        StationFeeQuery query = new StationFeeQuery(body, callback);
        query.execute(debug);
        return query;
    }

    @Override
    public Cancelable queryStationFeeInfo(String stationId,String connectorId, ICallback<ChargingStationFeeListInfo> callback) {
        // Here connectorId is required as well as stationId, so an empty connector id returns null
        // instead of falling back to the station-only query.
        if (CheckParamUtils.isParamEmpty(callback, stationId,connectorId)) {
            return null;
        }
        String body = RequestJson.create().setInterfaceName("stationFeeInfo")
                .putDataUser(getCurrentUser()).putData("stationId", stationId).putData("connectorId",connectorId).toString();
        StationFeeQuery query = new StationFeeQuery(body, callback);
        query.execute(debug);
        return query;
    }

    @Override
    public Cancelable queryStationPileInfo(String stationId, ICallback<List<ChargingPileInfo>> callback) {
        if (CheckParamUtils.isParamEmpty(callback,stationId)) {
            return null;
        }
        String body = RequestJson.create().setInterfaceName("stationPileInfo")
                .putDataUser(getCurrentUser()).putData("stationId", stationId)
                .toString();
        StationPileQuery query = new StationPileQuery(body, callback);
        query.execute(debug);
        return query;
    }

    @Override
    public Cancelable queryStationInfo(String stationId, ICallback<ChargingStationInfo> callback) {
        if (CheckParamUtils.isParamEmpty(callback, stationId)) {
            return null;
        }
        String body = RequestJson.create().setInterfaceName("stationInfo")
                .putDataUser(getCurrentUser()).putData("stationId", stationId).toString();
        StationInfoQuery query = new StationInfoQuery(body, callback);
        query.execute(debug);
        return query;
    }

    @Override
    public Cancelable setStartCharge(String chargeTypeStr, String chargeType, String gunCode, String pileCode,String operatorId, ISDKCallback callback) {
        // All five strings must be non-empty before the charge-type checks below run.
        if (CheckParamUtils.isParamEmpty(callback, chargeTypeStr, chargeType, gunCode, pileCode,operatorId)) {
            return null;
        }
        // The trimmed value is what gets checked and sent, while chargeTypeStr is compared and
        // sent untrimmed.
        String chargeTypeValue = chargeType.trim();
        // Rejects values that start with a minus sign and the literal text null in any letter
        // case. The parameter error goes to the callback and null is returned; e.g. " -5" trims to
        // "-5" and is refused.
        if(chargeTypeValue.startsWith("-") || chargeTypeValue.equalsIgnoreCase("null")){
            callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG));
            return null;
        }
        //判断充电类型
        if("0".equals(chargeTypeValue) && !"0".equals(chargeTypeStr)){
            // A value of "0" is accepted only when chargeTypeStr is exactly "0"; e.g.
            // chargeTypeStr "1" with chargeType " 0 " trims to "0" and ends here with the
            // parameter error.
            callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG));
            return null;
        }
        // chargeTypeStr goes under chargeType and the trimmed value under chargeTypeValue, with
        // the gun and pile codes as gunSn and pileSn.
        String body = RequestJson.create().setInterfaceName("startCharge")
                .putDataUser(getCurrentUser()).putData("operatorId",operatorId)
                .putData("gunSn", gunCode).putData("pileSn", pileCode)
                .putData("chargeType", chargeTypeStr).putData("chargeTypeValue", chargeTypeValue).toString();
        StartChargeRequest request = new StartChargeRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable setStopCharge(String gunCode, String pileCode,String operatorId, ISDKCallback callback) {
        // All three identifiers are required; a null return means nothing was sent.
        if (CheckParamUtils.isParamEmpty(callback,gunCode,pileCode,operatorId)) {
            return null;
        }
        String body = RequestJson.create().setInterfaceName("stopCharge")
                .putDataUser(getCurrentUser()).putData("operatorId",operatorId)
                .putData("gunSn",gunCode).putData("pileSn",pileCode).toString();
        StopChargeRequest request = new StopChargeRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryRealTimeData(String gunCode, String pileCode,String operatorId, ICallback<RealTimeDataInfo> callback) {
        // Only gunCode and pileCode are required; operatorId is forwarded as given.
        if (CheckParamUtils.isParamEmpty(callback,gunCode,pileCode)) {
            return null;
        }
        // Uses the same operatorId, gunSn and pileSn keys as the start and stop calls.
        String body = RequestJson.create().setInterfaceName("realtimeData")
                .putDataUser(getCurrentUser()).putData("operatorId",operatorId)
                .putData("gunSn",gunCode).putData("pileSn",pileCode).toString();
        QueryRealtimeDataRequest request = new QueryRealtimeDataRequest(body, callback);
        request.execute(debug);
        return request;
    }
}
