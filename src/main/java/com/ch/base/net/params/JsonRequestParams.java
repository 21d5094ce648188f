package com.ch.base.net.params;

/**
 * 请求参数
 */
public interface JsonRequestParams {
}
