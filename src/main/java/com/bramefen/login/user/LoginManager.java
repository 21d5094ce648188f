/*
 * Keeps one shared instance that logs in over the network and stores the user info and session id
 * in preferences under fixed keys. Whether the user is logged in is worked out from the stored
 * user info: it counts only when its nickName is non-empty. Logging out writes an empty session id
 * and a new blank LoginInfo instead of removing the entries.
 */
package com.bramefen.login.user;

import android.content.Context;
import android.text.TextUtils;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.PrefsUtil;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.login.entity.LoginInfo;
import com.bramefen.login.request.LoginRequest;
import com.bramefen.login.result.LoginResult;

/**
 * 登录管理（登录、退出、用户信息处理、sessionId处理）
 */
public class LoginManager {

    private static LoginManager instance;
    /**
     * The instance is created on the first call and reused after that.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }
    private LoginManager() {

    }

    private static final String KEY_SESSION_ID = "key_sessionid";
    private static final String KEY_USER_INFO = "key_user_info";
    /**
     * Taken from the application when the singleton is built, so the preferences never use an
     * Activity context.
     */
    Context appContext = BaseApplication.getApplication();

    /**
     * Posts the login code and parses the reply as LoginResult. A successful login saves the user
     * info before the caller's callback is told. A login with no usable user is reported as a
     * failure with status -100.
     */
    public void login(String loginCode, BaseCallback callback) {
        LoginRequest requestParam = new LoginRequest();
        requestParam.code = loginCode;

        String loginUrl = "https://mapi.example/user/login";
        NetRequest.postParam(loginUrl, requestParam, LoginResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // Success requires a LoginInfo with a non-empty nickName. Anything else is
                // reported through onFailure with status -100.
                if (data != null && data instanceof LoginInfo && !TextUtils.isEmpty(((LoginInfo) data).nickName)) {
                    LoginInfo returnItem = (LoginInfo) data;
                    saveUserInfo(returnItem);
                    callback.onData(returnItem);
                } else {
                    callback.onFailure(new ApiStatus(-100, "登录失败"));
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("登录失败 status:" + status.toString());
                if (callback != null) callback.onFailure(status);
            }
        });
    }


    public void saveUserInfo(LoginInfo userInfo) {
        PrefsUtil.saveObject(appContext, KEY_USER_INFO, userInfo);
    }

    /**
     * Returns null when nothing has been stored or when the stored object cannot be cast to
     * LoginInfo, because that exception is caught here.
     */
    public LoginInfo getUserInfo() {
        Object object = PrefsUtil.getObject(appContext, KEY_USER_INFO);
        LoginInfo userInfo = null;
        try {
            userInfo = (LoginInfo) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * Writes an empty session id and a new LoginInfo over the stored user. isLoggedIn then depends
     * on that blank object's nickName.
     */
    public void logout() {
        saveSessionId("");
        saveUserInfo(new LoginInfo());
    }

    public void saveSessionId(String sessionId) {
        PrefsUtil.putString(appContext, KEY_SESSION_ID, sessionId);
    }

    /**
     * Returns null if no session id was ever saved, and an empty string after logout.
     */
    public String getSessionId() {
        return PrefsUtil.getString(appContext, KEY_SESSION_ID, null);
    }

    public boolean isLoggedIn() {
        LoginInfo item = getUserInfo();
        return item != null && !TextUtils.isEmpty(item.nickName);
    }


    /**
     * Resolves a string resource id through the application context.
     */
    public String getStringRes(int id) {
        return BaseApplication.getApplication().getString(id);
    }
}
