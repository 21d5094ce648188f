/*
 * Request for a question, with a boxed question id that may be null and a result string.
 */
package com.bramefen.game.answer.req;

import com.bramefen.login.request.BaseRequest;

/**
 *
 * questionId参数   题目id
 * result参数   空对象json串 {}
 */
public class AnswerQuestionGetReq extends BaseRequest {
    public Long questionId;
    public String result;
}
