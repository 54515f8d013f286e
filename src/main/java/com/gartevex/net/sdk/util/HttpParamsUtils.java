/*
 * Builds a JSON request body with a "req" section and a "data" section, filled by chained calls on
 * a fresh instance from getInstance. Both sections sit in maps until getJson or put copies them
 * into the jsonObject the instance keeps.
 */
package com.gartevex.net.sdk.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数
 */

@Deprecated
public class HttpParamsUtils {

    private Map<String,Object> reqMap = new HashMap<>();

    private Map<String,Object> dataMap = new HashMap<>();

    private JSONObject jsonObject=new JSONObject();

    public static HttpParamsUtils getInstance(){
        return new HttpParamsUtils();
    }

    public HttpParamsUtils putReq(String key,Object value){
        reqMap.put(key,value);
        return this;
    }

    /**
     * userId is boxed as an Integer, so it serializes as a JSON number; putDataUser does the same
     * in the data section.
     */
    public HttpParamsUtils putReqUser(int userId,String token){
        reqMap.put("userId",userId);
        reqMap.put("userToken",token);
        return this;
    }

    public HttpParamsUtils putDataUser(int userId,String token){
        dataMap.put("userId",userId);
        dataMap.put("userToken",token);
        return this;
    }


    public HttpParamsUtils putData(String key,Object value){
        dataMap.put(key,value);
        return this;
    }

    public String getJson(){
        try {
            jsonObject.put("req",new JSONObject(reqMap));
            jsonObject.put("data",new JSONObject(dataMap));
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Sets "data" to value itself instead of dataMap, leaving putData entries out. It shares
     * jsonObject with getJson, so whichever runs last decides "data".
     */
    public String put(String key,Object value){

        try {
            jsonObject.put("req",new JSONObject(reqMap));
            jsonObject.put("data",value);
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }

    }

}
