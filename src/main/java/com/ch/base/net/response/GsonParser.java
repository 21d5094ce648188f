/*
 * Converts JSON into objects of a requested class with Gson, reading from a string, a Reader or
 * bytes in a named charset. It also writes JsonRequestParams out as JSON. A new Gson is built on
 * each call and no state is shared, and the tag and ApiStatus arguments are never used.
 * parseString and parseReader log any exception and return null. parseBytes catches only an
 * unknown charset name.
 */
package com.ch.base.net.response;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.params.JsonRequestParams;
import com.ch.base.utils.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class GsonParser implements ResponseParser {


    /**
     * 解析json字符串，输出为bean
     */
    @Override
    public <T> T parseString(String tag, Class<T> t, String jsonStr, ApiStatus status) {
        T result = null;

        try {
            // Gson returns null for a null jsonStr, so a null input gives a null result without
            // reaching the catch.
            result = new Gson().fromJson(jsonStr, t);
        } catch (Exception e) {
            LogUtil.error("transform Exception: " + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }


    @Override
    public <T> T parseReader(String tag, Class<T> t, Reader value, ApiStatus status) {
       T result = null;

       try {
           result = new Gson().fromJson(value, t);

       } catch (Exception e) {
           LogUtil.error("transform Exception: " + e.getMessage());
           e.printStackTrace();
       }

       return result;
    }


    /**
     * @param encoding 根据charset来转换
     */
    @Override
    public <T> T parseBytes(String tag, Class<T> t, String encoding,byte[] data, ApiStatus status) {
        T result = null;
        try {
            // An unknown charset name makes new String throw UnsupportedEncodingException. Gson
            // syntax errors are not caught here and reach the caller.
            result = new Gson().fromJson(new String(data, encoding), t);
        }catch (UnsupportedEncodingException e) {
            LogUtil.error("transform Exception: " + e.getMessage());
            e.printStackTrace();
            try {
                // Falls back to the platform default charset, which is UTF-8 on Android. A failure
                // at this point is only printed, and null is returned.
                result = new Gson().fromJson(new String(data), t);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public String toJson(JsonRequestParams params) {

        Gson oGson = null;
        {
            GsonBuilder builder = new GsonBuilder();
            builder.addSerializationExclusionStrategy(new JsonExclusionStrategy());
            // 创建Gson对象
            oGson = builder.create();
        }

        // Gson writes from the runtime class of params, so fields of the concrete class appear in
        // the output. A null params yields the string "null".
        return oGson.toJson(params);
    }
}
