/*
 * Payload that wraps a list of AnswerInfo entries for one response.
 */
package com.bramefen.game.answer.info;

import com.bramefen.login.entity.BaseInfo;

import java.util.List;

/**
 * 返回 AnswerInfo 的集合
 */
public class AnswerListInfo extends BaseInfo {

    public List<AnswerInfo> list;
}
