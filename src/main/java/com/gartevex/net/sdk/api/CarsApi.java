/*
 * Handles the user's cars and plug-and-charge cars: adding, deleting and listing them, and looking
 * up brands and models. Every method checks its required object arguments and returns null without
 * sending if one is empty. Otherwise it builds a JSON body that names a server interface and
 * carries the current user, then executes the request class matched to its callback type and
 * returns it for cancelling. Four of the queries send the same "baseInfo" body, so the request
 * class alone decides which result the caller gets.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.AddPlugChargeCarRequest;
import com.gartevex.net.sdk.request.AddUserCarRequest;
import com.gartevex.net.sdk.request.DeletePlugChargeCarRequest;
import com.gartevex.net.sdk.request.DeleteCarRequest;
import com.gartevex.net.sdk.request.QueryCarCompaniesRequest;
import com.gartevex.net.sdk.request.QueryCarModelRequest;
import com.gartevex.net.sdk.request.QueryCarListRequest;
import com.gartevex.net.sdk.request.QueryNoPlugChargeCarListRequest;
import com.gartevex.net.sdk.request.QueryPlugChargeCarListRequest;
import com.gartevex.net.sdk.bean.CarInfo;
import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

import java.util.List;

/** 
 * <p> Class:CarsApi </p>
 * <p> Description: 车辆管理接口</p>
 */
public final class CarsApi extends ApiBase implements CarsManager {
    /**
     * debug is kept by ApiBase and given to each execute call below.
     */
    public CarsApi(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable addPlugChargeCar(int carId, String phone, String smsCode, String zone, ICallback<Boolean> callback) {

        // carId is an int and is not checked; the phone, SMS code and zone must all be non-empty,
        // as must the callback.
        if (CheckParamUtils.isParamEmpty(callback, phone, smsCode, zone))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("plugChargeInfo")//
                .putDataUser(getCurrentUser())//
                .putData("carId", carId)//
                .putData("phone", phone)//
                .putData("smsCode", smsCode)//
                .putData("zone", zone)//
                .toString();
        AddPlugChargeCarRequest request = new AddPlugChargeCarRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable addUserCar(int carCompanyId, String carFrame, String carModelId, int carType, String licensePlate, ICallback<Boolean> callback) {

        // carCompanyId and carType are ints sent as given, while carModelId is a string and is
        // checked along with carFrame and licensePlate.
        if (CheckParamUtils.isParamEmpty(callback, carFrame, carModelId, licensePlate))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("carInfo")//
                .putDataUser(getCurrentUser())//
                .putData("carCompanyId", carCompanyId)//
                .putData("carFrame", carFrame)//
                .putData("carModelId", carModelId)//
                .putData("carType", carType)//
                .putData("licensePlate", licensePlate)//
                .toString();
        AddUserCarRequest request = new AddUserCarRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable delCar(int id, ICallback<Boolean> callback) {
        // Only the callback is checked; id is sent unchanged, so a zero or negative id is still
        // sent to the server.
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("deleteCarInfo")//
                .putDataUser(getCurrentUser())//
                .putData("id", id)//
                .toString();
        DeleteCarRequest request = new DeleteCarRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable delPlugChargeCar(int id, ICallback<Boolean> callback) {
        // Same as delCar but against the plug-and-charge interface, with the same unchecked id.
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("deletePlugChargeCarInfo")//
                .putDataUser(getCurrentUser())//
                .putData("id", id)//
                .toString();
        DeletePlugChargeCarRequest request = new DeletePlugChargeCarRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryCarCompanies(ICallback<List<VehicleBrandInfo>> callback) {
        if (callback == null)
            return null;

        // This body, interface "baseInfo" plus the user, is the same one that queryCarList,
        // queryNoPlugChargeCarList and queryPlugChargeCarList also send.
        String json = RequestJson.create()//
                .setInterfaceName("baseInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        QueryCarCompaniesRequest request = new QueryCarCompaniesRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryCarModel(int carComponyId, ICallback<List<VehicleBrandInfo>> callback) {
        if (callback == null)
            return null;

        // The argument carComponyId is sent under the field name "carCompanyId", the same key
        // addUserCar uses.
        String json = RequestJson.create()//
                .setInterfaceName("carModelInfo")//
                .putDataUser(getCurrentUser())//
                .putData("carCompanyId", carComponyId)//
                .toString();
        QueryCarModelRequest request = new QueryCarModelRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryCarList(ICallback<List<CarInfo>> callback) {
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("baseInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        // Only this request class and its List<CarInfo> callback distinguish this call from the
        // other "baseInfo" queries.
        QueryCarListRequest request = new QueryCarListRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryNoPlugChargeCarList(ICallback<List<NoPlugChargeCarInfo>> callback) {
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("baseInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        // Same body again; the result type here is a list of NoPlugChargeCarInfo.
        QueryNoPlugChargeCarListRequest request = new QueryNoPlugChargeCarListRequest(json, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryPlugChargeCarList(ICallback<List<PlugChargeCarInfo>> callback) {
        if (callback == null)
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("baseInfo")//
                .putDataUser(getCurrentUser())//
                .toString();
        // Same body again, reported as a list of PlugChargeCarInfo.
        QueryPlugChargeCarListRequest request = new QueryPlugChargeCarListRequest(json, callback);
        request.execute(debug);
        return request;
    }
}
