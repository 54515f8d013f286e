/*
 * Builds a request body with a req node and a data node. Callers chain setInterfaceName, putReq
 * and putData, which fill two maps that keep the order of the puts, then call toString or
 * toStringWithOutData to serialize them with org.json. Nothing is serialized until then, so puts
 * can come in any order, and for a repeated key the last put wins.
 */
package com.gartevex.net.sdk.json;

import com.gartevex.net.sdk.bean.User;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求报文：{"req":{"interfaceName":接口节点名, ...}, "data":{...}}
 */
public class RequestJson {

    /**
     * LinkedHashMap keeps the keys in the order they were put while the builder holds them.
     */
    private final Map<String, Object> reqMap = new LinkedHashMap<>();

    private final Map<String, Object> dataMap = new LinkedHashMap<>();

    public static RequestJson create() {
        return new RequestJson();
    }

    /**
     * 设置请求对象节点名（见 ReqModelConfig）
     */
    public RequestJson setInterfaceName(String interfaceName) {
        // Stored under the key interfaceName inside req; calling it twice keeps only the last
        // name.
        reqMap.put("interfaceName", interfaceName);
        return this;
    }

    public RequestJson putReq(String key, String value) {
        reqMap.put(key, value);
        return this;
    }

    public RequestJson putReq(String key, int value) {
        reqMap.put(key, value);
        return this;
    }

    /**
     * Overloads for Object, String and int are chosen at compile time; all three store into the
     * same dataMap.
     */
    public RequestJson putData(String key, Object value) {
        dataMap.put(key, value);
        return this;
    }

    public RequestJson putData(String key, String value) {
        dataMap.put(key, value);
        return this;
    }

    public RequestJson putData(String key, int value) {
        dataMap.put(key, value);
        return this;
    }

    /**
     * 添加当前用户 userId 与 userToken
     */
    public RequestJson putDataUser(User user) {
        // A null user adds neither key, so the body goes out without userId and userToken rather
        // than failing here.
        if (user != null) {
            dataMap.put("userId", user.userId);
            dataMap.put("userToken", user.userToken);
        }
        return this;
    }

    @Override
    public String toString() {
        // A JSONException yields "" instead of throwing, so an empty result means serialization
        // failed.
        try {
            JSONObject json = new JSONObject();
            json.put("req", new JSONObject(reqMap));
            json.put("data", new JSONObject(dataMap));
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 只含 req 节点的报文
     */
    public String toStringWithOutData() {
        // Same as toString but leaves out data, giving only the req object, for example with just
        // interfaceName inside it.
        try {
            JSONObject json = new JSONObject();
            json.put("req", new JSONObject(reqMap));
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
