/*
 * Request carrying an activity id plus one extra string parameter.
 */
package com.bramefen.game.answer.req;

import com.bramefen.login.request.BaseRequest;

public class AnswerAwardYuLanReq extends BaseRequest {

    /**  活动id*/
    public long id;
    /**  答题兑换额外参数*/
    public String specialType;
}
