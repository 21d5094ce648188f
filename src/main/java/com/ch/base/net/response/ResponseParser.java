/*
 * Parsing contract: read JSON from a string, a Reader or bytes in a given charset into a requested
 * class, and write JsonRequestParams as a JSON string. Each read also takes a tag and an
 * ApiStatus.
 */
package com.ch.base.net.response;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.params.JsonRequestParams;

import java.io.Reader;

public interface ResponseParser {

    /**
     * json字符串的模式
     */
    public <T> T parseString(String tag, Class<T> t, String jsonStr, ApiStatus status);


    public <T> T parseReader(String tag, Class<T> t, Reader value, ApiStatus status);


    public <T> T parseBytes(String tag, Class<T> t, String encoding,byte[] data, ApiStatus status);


    public String toJson(JsonRequestParams params);

}
