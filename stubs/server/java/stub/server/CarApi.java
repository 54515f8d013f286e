/* Part of the stand-in for the backend that commands the charging piles (see StandInServer). */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Req.map;

/** Cars: brands and models, the user's cars, plug-and-charge cars, and vehicle discounts. */
final class CarApi {
    private CarApi() {}

    static void register(StandInServer s) {
        s.route("vehicle/query_car_companies", true, r -> r.state.brands);
        s.route("vehicle/query_car_model", true, r -> brand(r, r.need("carCompanyId")).models);
        s.route("vehicle/query_car_list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Car c : r.me().cars) {
                out.add(map("id", c.id, "carName", c.carName, "licensePlate", c.licensePlate, "carFrame", c.carFrame,
                        "carType", c.carType, "status", 0));
            }
            return out;
        });
        s.route("vehicle/add_user_car", true, CarApi::addCar);
        s.route("vehicle/del_car", true, r -> {
            State.Car c = car(r, "id");
            r.me().cars.remove(c);
            return true;
        });
        s.route("vehicle/query_plug_charge_car_list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Car c : r.me().cars) {
                if (c.plug) out.add(map("id", c.id, "carName", c.carName, "licensePlate", c.licensePlate,
                        "carType", c.carType, "tel", c.plugTel));
            }
            return out;
        });
        s.route("vehicle/query_no_plug_charge_car_list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Car c : r.me().cars) {
                if (!c.plug) out.add(map("id", c.id, "carName", c.carName, "licensePlate", c.licensePlate));
            }
            return out;
        });
        s.route("vehicle/add_plug_charge_car", true, r -> {
            State.Car c = car(r, "carId");
            String phone = r.need("phone");
            r.state.checkSms(phone, "1", r.need("smsCode"));
            if (c.plug) throw new ApiError(-1402, "该车辆已开通即插即充");
            c.plug = true;
            c.plugTel = phone;
            return true;
        });
        s.route("vehicle/del_plug_charge_car", true, r -> {
            State.Car c = car(r, "id");
            c.plug = false;
            c.plugTel = null;
            return true;
        });
        s.route("vehicle_discount/query_list", true, r -> {
            boolean usable = r.integer("status", 1) == 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : discounts(r.state, r.me())) {
                if (((Integer) d.get("status") == 0) == usable) list.add(d);
            }
            return map("total", list.size(), "activities", Req.page(list, r.page(), r.size()));
        });
    }

    private static State.Brand brand(Req r, String id) {
        for (State.Brand b : r.state.brands) if (String.valueOf(b.id).equals(id)) return b;
        throw new ApiError(-1403, "车辆品牌不存在");
    }

    private static State.Car car(Req r, String key) {
        int id = r.integer(key, 0);
        for (State.Car c : r.me().cars) if (c.id == id) return c;
        throw new ApiError(-1404, "车辆不存在");
    }

    private static Object addCar(Req r) {
        State.User u = r.me();
        State.Brand b = brand(r, r.need("carCompanyId"));
        State.Brand model = null;
        for (State.Brand m : b.models) if (String.valueOf(m.id).equals(r.need("carModelId"))) model = m;
        if (model == null) throw new ApiError(-1405, "车型不存在");
        String plate = r.need("licensePlate").toUpperCase();
        for (State.Car c : u.cars) if (c.licensePlate.equals(plate)) throw new ApiError(-1401, "该车辆已添加");
        State.Car c = new State.Car();
        c.id = r.state.nextId();
        c.brandId = b.id;
        c.modelId = model.id;
        c.carName = b.name + " " + model.name;
        c.licensePlate = plate;
        c.carFrame = r.need("carFrame").toUpperCase();
        c.carType = r.integer("carType", 2);
        c.createTime = r.state.now();
        u.cars.add(c);
        return true;
    }

    /**
     * The user's vehicle discounts: every campaign applies to each of the user's cars for its days from
     * when the car was added. status 0 in force, 3 expired.
     */
    static List<Map<String, Object>> discounts(State state, State.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Car c : u.cars) {
            for (State.Campaign k : state.campaigns) {
                long end = c.createTime + k.days * State.DAY;
                out.add(map("id", c.id * 100 + k.id, "title", k.title, "status", end > state.now() ? 0 : 3,
                        "licensePlate", c.licensePlate, "carFrame", c.carFrame, "elecDiscount", k.elecDiscount,
                        "serviceDiscount", k.serviceDiscount, "startTime", c.createTime, "endTime", end,
                        "availableStation", "", "limitStationType", 1));
            }
        }
        return out;
    }
}
