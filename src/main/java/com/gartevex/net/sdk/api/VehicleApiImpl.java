/*
 * Sends one vehicle-discount query per call: the current user, page, size and status go into a
 * "vehicleDiscount" RequestJson, which is run through VehicleDiscountQuery with the inherited
 * debug flag.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.VehicleDiscountQuery;
import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;

public final class VehicleApiImpl extends ApiBase implements VehicleManager {
  public VehicleApiImpl(boolean debug) {
    super(debug);
  }

  @Override
  public final Cancelable queryVehicleDiscount(int page, int size, int status, ICallback<VehicleDiscountList> callback) {
    // A null callback returns null and sends nothing; page, size and status are not range-checked.
    if (callback == null) {
      return null;
    } else {
      String json = RequestJson.create().setInterfaceName("vehicleDiscount").putDataUser(getCurrentUser()).putData("page", page).putData("size", size).putData("status", status).toString();
      VehicleDiscountQuery query = new VehicleDiscountQuery(json, callback);
      query.execute(debug);
      return query;
    }
  }
}
