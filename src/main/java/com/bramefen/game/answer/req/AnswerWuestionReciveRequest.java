/*
 * Request carrying a signature token, a double multiple and a multipleAds string.
 */
package com.bramefen.game.answer.req;

import com.bramefen.login.request.BaseRequest;

public class AnswerWuestionReciveRequest extends BaseRequest {

    /**  签名*/
    public String awardToken;
    /**  倍数*/
    public double multiple;

    public String multipleAds;
}
