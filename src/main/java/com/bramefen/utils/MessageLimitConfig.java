/*
 * A lazily created singleton with getter and setter pairs for integer limits on sending messages
 * and on sending and receiving friend items. Each value lives in preferences under its own key,
 * written through PrefsUtil with the application from BaseApplication. The object keeps no copy of
 * the values, so every getter reads preferences afresh and a setter takes effect on the next read.
 */
package com.bramefen.utils;

import com.ch.base.BaseApplication;
import com.ch.base.utils.PrefsUtil;

public class MessageLimitConfig {
    private static MessageLimitConfig instance;

    /**
     * The first call creates the instance. Because it holds no values of its own, any instance
     * reads the same stored settings.
     */
    public static MessageLimitConfig getInstance(){
        if(instance==null){
            instance=new MessageLimitConfig();
        }
        return instance;
    }

    private static final String MSG_ONCE_COUNT_KEY="k_s_msg_c_once";

    private static final String MSG_DAY_COUNT_KEY="k_s_msg_c_day";

    private static final String SEND_FRIEND_ONCE_COUNT_KEY="k_send_friend_c_once";

    private static final String SEND_FRIEND_DAY_COUNT_KEY="k_send_friend_c_day";

    private static final String RECV_FRIEND_ONCE_COUNT_KEY="k_r_friend_c_once";

    private static final String RECV_FRIEND_DAY_COUNT_KEY="k_r_friend_c_day";



    public int getSendMsgOnceCount() {
        // Falls back to 2 until setSendMsgOnceCount stores a value.
        return PrefsUtil.get(BaseApplication.getApplication(),MSG_ONCE_COUNT_KEY,2);
    }

    public void setSendMsgOnceCount(int value) {
        PrefsUtil.put(BaseApplication.getApplication(),MSG_ONCE_COUNT_KEY,value);
    }
    public int getSendFriendOnceCount() {
        // Falls back to 1 until a value is stored.
        return PrefsUtil.get(BaseApplication.getApplication(),SEND_FRIEND_ONCE_COUNT_KEY,1);
    }

    public void setSendFriendOnceCount(int value) {
        PrefsUtil.put(BaseApplication.getApplication(),SEND_FRIEND_ONCE_COUNT_KEY,value);
    }

    public int getSendFriendDayCount() {
        // Falls back to 3 until setSendFriendDayCount stores a value.
        return PrefsUtil.get(BaseApplication.getApplication(),SEND_FRIEND_DAY_COUNT_KEY,3);
    }

    public void setSendFriendDayCount(int value) {
        PrefsUtil.put(BaseApplication.getApplication(),SEND_FRIEND_DAY_COUNT_KEY,value);
    }

    public int getRecvFriendOnceCount() {
        // Falls back to 20 until a value is stored.
        return PrefsUtil.get(BaseApplication.getApplication(),RECV_FRIEND_ONCE_COUNT_KEY,20);
    }

    public void setRecvFriendOnceCount(int value) {
        PrefsUtil.put(BaseApplication.getApplication(),RECV_FRIEND_ONCE_COUNT_KEY,value);
    }

    public int getRecvFriendDayCount() {
        // Falls back to 100 until setRecvFriendDayCount stores a value.
        return PrefsUtil.get(BaseApplication.getApplication(),RECV_FRIEND_DAY_COUNT_KEY,100);
    }

    public void setRecvFriendDayCount(int value) {
        PrefsUtil.put(BaseApplication.getApplication(),RECV_FRIEND_DAY_COUNT_KEY,value);
    }

}
