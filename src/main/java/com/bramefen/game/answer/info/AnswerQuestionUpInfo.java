package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

/**
 * isCorrect                    是否正确	int	否	0否
 * correctAnswer                    正确答案	String	否	包含 A,B,C,D,E
 * cumulativeCorrect                    累计答对数	int	否
 * isContinue                     是否允许继续答题	int	否	1允许，0不允许
 * message                   弹框提示消息	String	否	
 * awardToken                   签名	string	是	
 * award                   奖励金额	int	是	
 */
public class AnswerQuestionUpInfo extends BaseInfo {


    /**
     * isCorrect 0 means wrong. isContinue 1 allows another question and 0 stops the run.
     */
    public int isCorrect;
    public String correctAnswer;
    public int cumulativeCorrect;
    public int isContinue;
    public String message;
    /**
     * Per the table above, awardToken and award may be absent when nothing was earned.
     */
    public String awardToken;
    public int award;

    @Override
    public String toString() {
        return "AnswerQuestionUpInfo{" +
                "isCorrect=" + isCorrect +
                ", message='" + message + '\'' +
                ", isContinue=" + isContinue +
                ", cumulativeCorrect=" + cumulativeCorrect +
                ", awardToken='" + awardToken + '\'' +
                ", award=" + award +
                '}';
    }
}
