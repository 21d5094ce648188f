package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

/**
 * 获取用户金币; declares no fields beyond BaseRequest.
 */
public class UserGlodRequest extends BaseRequest {
}
