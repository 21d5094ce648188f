/*
 * Generic response wrapper whose public fields Gson fills by name.
 */
package com.ch.base.net.result;

/**
 * The response envelope every API answers with: {code, msg, data}. Subclasses fix the type of data,
 * so Gson reads data as that type.
 */
public class BaseResult<T> {

    public int code;
    public String msg;
    public T data;
}
