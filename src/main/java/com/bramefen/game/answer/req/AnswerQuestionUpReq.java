package com.bramefen.game.answer.req;

import com.bramefen.login.request.BaseRequest;

/**
 * joinId                    参与记录id	Long	否
 * result                    提交结果str	json	否	String str=“{"choice":"A","question_id"=123}”
 */
public class AnswerQuestionUpReq extends BaseRequest {

    /**
     * result is a JSON string that carries the chosen option and the question id.
     */
    public long joinId;
    public String result;
}
