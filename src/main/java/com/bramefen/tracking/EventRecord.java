/*
 * Carries either a single eventName or an expose/click name pair, plus the params object reported
 * with them.
 */
package com.bramefen.tracking;

/**
 * Description: 事件记录数据结构
 */
public class EventRecord {

    // 单个事件
    public String eventName;
    public Object params;

    // 成对事件
    public String exposeEvent;
    public String clickEvent;

    public void setPageName(String name) {
        if (params != null && params instanceof CommonParams) {
            ((CommonParams) params).pageName = name;
        }
    }
}
