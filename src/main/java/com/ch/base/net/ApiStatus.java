/*
 * Mutable record of a request outcome: a numeric code, a message, and optionally the URL and a
 * JSON description of the request. The one-argument constructor leaves code at 0, which matches no
 * ApiCode constant.
 */
package com.ch.base.net;

import org.json.JSONObject;

public class ApiStatus {

    /**
     * Also serves as the key ApiClient.notifyResponse uses to find checkers.
     */
    private int code;
    private String msg;
    private String url;
    private JSONObject requestInfo;

    public ApiStatus(String msg) {
        this.msg = msg;
    }

    public ApiStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestInfo(JSONObject requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getRequestInfo() {
        return requestInfo;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null, and code as 0.
        return "APIStatus{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", requestInfo=" + requestInfo +
                '}';
    }
}
