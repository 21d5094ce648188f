/*
 * Request whose only field is the code string.
 */
package com.bramefen.game.answer.req;

import com.bramefen.login.request.BaseRequest;

/**
 * 答题登录 code参数
 */
public class LoginRequest extends BaseRequest {

    public String code;
}
