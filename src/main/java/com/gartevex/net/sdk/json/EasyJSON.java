/*
 * Turns a response body of the form ret, msg, data into a ResultJson. Both public methods go
 * through parse, which reads ret and msg by hand and passes only the data node, with the target
 * type, to the shared Gson instance. A list result uses a run-time List<clazz> type, so Gson
 * builds elements of clazz.
 */
package com.gartevex.net.sdk.json;

import com.gartevex.net.sdk.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 接口结果解析：{"ret":int,"msg":string,"data":...}，data 按字段名映射为 SDK 对象
 */
public class EasyJSON {

    /**
     * 解析 data 为单个对象
     */
    public static <T> ResultJson<T> result2Object(String result, Class<T> clazz) {
        return parse(result, clazz);
    }

    /**
     * 解析 data 为对象列表
     */
    public static <T> ResultJson<List<T>> result2List(String result, Class<T> clazz) {
        // Builds List<clazz> at run time because a Class cannot express a generic type; without it
        // Gson would not know the element class.
        return parse(result, new ParameterizedTypeImpl(List.class, new Class[]{clazz}));
    }

    private static <T> ResultJson<T> parse(String result, Type dataType) {
        // The body must be a JSON object that contains ret: a missing ret makes getAsInt fail on
        // null, so it throws instead of defaulting.
        JsonObject root = new JsonParser().parse(result).getAsJsonObject();
        ResultJson<T> resultJson = new ResultJson<>();
        resultJson.ret = root.get("ret").getAsInt();
        JsonElement msg = root.get("msg");
        // If msg is absent or JSON null, msg is left null.
        resultJson.msg = (msg == null || msg.isJsonNull()) ? null : msg.getAsString();
        JsonElement data = root.get("data");
        // data stays null when it is absent, when it is JSON null or when no type is given, so
        // callers must null-check data even on success.
        if (dataType != null && data != null && !data.isJsonNull()) {
            Gson gson = GsonUtils.getGson();
            resultJson.data = gson.fromJson(data, dataType);
        }
        return resultJson;
    }
}
