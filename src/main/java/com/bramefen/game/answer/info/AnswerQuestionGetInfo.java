package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

import java.util.List;

/**
 * joinId	                    参与记录id(提交结果需要带上)	Long	否
 * limitTime                        答题限制时间秒	Long	否
 * questionTitle                    题目名称	String	否
 * questionOption                    题目选项	json数组	否
 * currentCount                        当前第几次答题	Long	否
 * total                        总题数	Long	否
 * questionId                        问题id	Long	否
 */
public class AnswerQuestionGetInfo extends BaseInfo {

    /**
     * The answer submission must send this joinId back in AnswerQuestionUpReq.
     */
    public long joinId;
    /**
     * Per the table above, this limit is in seconds.
     */
    public int limitTime;
    public String questionTitle;
    public List<String> questionOption;
    public long questionId;
    public int currentCount;
    public int total;
}
