/*
 * Wraps the activity, reward, record, oaid and tracking endpoints. Each request method builds a
 * request object, posts it through NetRequest.postParam, and passes the parsed result to the
 * caller's callback or only to the log. Several methods reject empty input before sending
 * anything, and they treat a null or false result as failure, so callers see onData only for
 * usable data. User gold is cached in static fields: refreshUserGold serves the cached value
 * first, then loadUserGold fetches a fresh one while a static flag stops a second request from
 * starting. Successful deletions and gold loads are also broadcast on the default EventBus.
 */
package com.bramefen.manager;

import android.text.TextUtils;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.event.RecordDeletedEvent;
import com.bramefen.goldevent.UserGoldEvent;
import com.bramefen.newInfo.info.UserGlodInfo;
import com.bramefen.newInfo.requst.ActivityDetailRequest;
import com.bramefen.newInfo.requst.GetAwardRequest;
import com.bramefen.newInfo.requst.MaiDianRequest;
import com.bramefen.newInfo.requst.RecordDelRequest;
import com.bramefen.newInfo.requst.TaskDetailRequest;
import com.bramefen.newInfo.requst.UpOaidRequest;
import com.bramefen.newInfo.requst.UserGlodRequest;
import com.bramefen.newInfo.result.ActivityDetailResult;
import com.bramefen.newInfo.result.BooleanResult;
import com.bramefen.newInfo.result.GetAwardResult;
import com.bramefen.newInfo.result.RecordResult;
import com.bramefen.newInfo.result.TaskDetailResult;
import com.bramefen.newInfo.result.UpOaidResult;
import com.bramefen.newInfo.result.UserGlodResult;
import com.pc.chui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动、奖励相关接口
 */

public class ActivityApi {

    /**
     * Created lazily on the first getInstance call; the class has no instance fields, so one
     * shared object serves every caller.
     */
    private static ActivityApi instance;

    public static ActivityApi getInstance() {
        if (instance == null) {
            instance = new ActivityApi();
        }
        return instance;
    }

    /**
     * Deletes the record with this id while a loading dialog is shown. Success requires the server
     * result to be the integer 1; a RecordDeletedEvent is then posted before callback.onData gets
     * that result. Any other result, or a request failure, shows a toast and calls
     * callback.onFailure with null, so callers get no status. The callback is called without a
     * null check, so it must be non-null.
     */
    public void deleteRecord(long id, final BaseCallback callback) {
        RecordDelRequest request = new RecordDelRequest();
        request.id = id;
        // The dialog is toggled again in both result branches below, so the dialog opened here
        // closes whether the request succeeds or fails.
        LoadingDialog.toggle();
        NetRequest.postParam("https://api.example/life/deleteRecord", request, RecordResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LoadingDialog.toggle();
                // The parsed result is cast to Integer; for example, 1 counts as deleted, while 0
                // or null counts as failure.
                if (data != null && ((Integer) data) == 1) {
                    ToastUtils.show("删除成功");
                    // Broadcast to every EventBus subscriber, not just to this caller.
                    EventBus.getDefault().post(new RecordDeletedEvent());
                    callback.onData(data);
                } else {
                    ToastUtils.show("删除失败");
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LoadingDialog.toggle();
                ToastUtils.show("删除失败:" + status.getMsg());
                LogUtil.info("请求类型失败 status:" + status.toString());
                callback.onFailure(null);
            }
        });
    }

    /**
     * Receives user gold info; refreshUserGold may call it twice, first with the cached value and
     * then with the fresh one.
     */
    public interface UserGoldCallback {
        void onLoaded(UserGlodInfo info);
    }

    /**
     * True while a gold request is in flight; both result branches of loadUserGold clear it.
     */
    private static boolean loadingUserGold = false;
    /**
     * The last gold info loaded from the server. It is null until the first successful load, and
     * after that refreshUserGold serves it immediately.
     */
    private static UserGlodInfo userGoldInfo;

    /**
     * 获取并刷新用户金豆
     */
    public static void refreshUserGold(final UserGoldCallback callback) {
        // Serves the cached value at once when there is one, then the fresh result to callback
        // and as a UserGoldEvent.
        if (userGoldInfo != null && callback != null) {
            callback.onLoaded(userGoldInfo);
        }
        // If a load is already in flight, loadUserGold returns at once and this callback is
        // dropped. The caller then gets only the cached value, if there is one, and the fresh
        // value arrives through the UserGoldEvent of the earlier request.
        loadUserGold(new BaseCallback() {
            @Override
            public void onData(Object data) {
                super.onData(data);
                // Stored before anything is notified, so later refreshUserGold calls serve this
                // value immediately.
                userGoldInfo = (UserGlodInfo) data;
                if (callback != null) {
                    callback.onLoaded(userGoldInfo);
                }
                EventBus.getDefault().post(new UserGoldEvent(userGoldInfo));
            }
        });
    }

    /**
     * 获取用户金豆,请求进行中时不重复请求
     */
    private static void loadUserGold(final BaseCallback callback) {
        // Drops the call when a request is already running; for example, two quick refreshes
        // produce one network request, and the second caller's callback is never invoked.
        if (!loadingUserGold) {
            loadingUserGold = true;
        } else {
            return;
        }
        UserGlodRequest request = new UserGlodRequest();
        NetRequest.postParam("https://api.example/award/userCapital", request, UserGlodResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // Cleared before the callback runs, so a load started from inside the callback is
                // not dropped.
                loadingUserGold = false;
                if (data != null) {
                    UserGlodInfo info = (UserGlodInfo) data;
                    if (callback != null) {
                        callback.onData(info);
                    }
                } else {
                    callback.onFailure(new ApiStatus(-100, "返回数据为空"));
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                // Cleared on failure too; otherwise no later load could ever start.
                loadingUserGold = false;
                LogUtil.info("获取用户金币 status:" + status.toString());
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 领取奖励,区分答题奖励和普通奖励
     */
    public static void receiveAward(int multiple, String awardToken, boolean isQuestion, BaseCallback callback) {
        // isQuestion picks the question-reward endpoint; both paths take the same arguments and
        // report results the same way.
        if (isQuestion) {
            //答题
            receiveQuestionAward(multiple, awardToken, callback);
        } else {
            //普通
            getAward(multiple, awardToken, callback);
        }
    }

    /**
     * 领取奖励
     */
    public static void getAward(int multiple, String awardToken, final BaseCallback callback) {
        // A null or empty token fails through onFailure, and no request is sent.
        if (TextUtils.isEmpty(awardToken)) {
            if (callback != null) {
                callback.onFailure(new ApiStatus("awardToken为空"));
            }
            return;
        }
        GetAwardRequest request = new GetAwardRequest();
        // multiple is sent as given, with no range check; NewUserAwardManager, for example, passes
        // 1.
        request.multiple = multiple;
        request.awardToken = awardToken;
        NetRequest.postParam("https://api.example/award/user", request, GetAwardResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // Succeeds only when the server returns true; false and null both go to onFailure.
                // On success onData receives null, not the result.
                if (data != null && (boolean) data) {
                    if (callback != null) {
                        callback.onData(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus("data为空"));
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 领取答题奖励
     */
    public static void receiveQuestionAward(int multiple, String awardToken, final BaseCallback callback) {
        // Same checks and result handling as getAward; only the endpoint differs.
        if (TextUtils.isEmpty(awardToken)) {
            if (callback != null) {
                callback.onFailure(new ApiStatus("awardToken为空"));
            }
            return;
        }
        GetAwardRequest request = new GetAwardRequest();
        request.multiple = multiple;
        request.awardToken = awardToken;
        NetRequest.postParam("https://api.example/question/receive", request, GetAwardResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null && (boolean) data) {
                    if (callback != null) {
                        callback.onData(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus("data为空"));
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 获取活动详情
     */
    public void getActivityDetail(String activityType, final BaseCallback callback) {
        // When activityType is null or empty, this fails with status code 0 and sends no request.
        if (TextUtils.isEmpty(activityType)) {
            if (callback != null) {
                callback.onFailure(new ApiStatus(0, "activityType为空"));
            }
            return;
        }
        ActivityDetailRequest request = new ActivityDetailRequest();
        request.activityType = activityType;
        NetRequest.postParam("https://api.example/userActivity/detail", request, ActivityDetailResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // Only non-null results reach callback.onData, so callers can use the data without
                // a null check.
                if (data != null) {
                    LogUtil.info("获取活动详情-成功");
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    LogUtil.info("获取活动详情-失败");
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(0, "数据为空"));
                    }
                }

            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("获取活动详情-失败:" + status.toString());
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 获取活动奖励信息
     */
    public void getTaskDetail(String activityType, final BaseCallback callback) {
        // Same flow as getActivityDetail, against the participate endpoint; ExtraSignManager and
        // NewUserAwardManager cast its non-null data to TaskDetailInfo.
        if (TextUtils.isEmpty(activityType)) {
            if (callback != null) {
                callback.onFailure(new ApiStatus(0, "activityType为空"));
            }
            return;
        }
        TaskDetailRequest request = new TaskDetailRequest();
        request.activityType = activityType;
        NetRequest.postParam("https://api.example/userActivity/participate", request, TaskDetailResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    LogUtil.info("获取活动奖励信息-成功");
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    LogUtil.info("获取活动奖励信息-失败");
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(0, "data为空"));
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("获取活动奖励信息-失败");
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 上报oaid
     */
    public static void upReportOaid(String oaid) {
        // Reports the oaid to the activate endpoint. Only a true result sets the reported flag in
        // StartUpCache, and that flag makes StartUpManager.reportOaid skip later reports. A false
        // result or a failure is only logged, so the next reportOaid call tries again.
        UpOaidRequest request = new UpOaidRequest();
        request.oaid = oaid;
        NetRequest.postParam("https://api.example/app/activate", request, UpOaidResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LogUtil.info("up_oaid", "oaid上报成功onSuccess===============");
                if (data != null && (boolean) data) {
                    LogUtil.info("up_oaid", "oaid上报成功返回success");
                    StartUpCache.setHasUpOaid(true);
                } else {
                    LogUtil.info("up_oaid", "oaid上报失败返回fail");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("up_oaid", "oaid上报失败:" + status.toString());
            }
        });
    }


    /**
     * Tracking shortcut that uploads data under the method name click.
     */
    public static void reportClick(String data) {
        uploadMaiDian("click", data);
    }

    /**
     * Posts a tracking record with a default BaseCallback, so the result and any failure are
     * ignored and nothing reports back to the caller.
     */
    public static void uploadMaiDian(String method, String data) {
        MaiDianRequest request = new MaiDianRequest();
        request.method = method;
        request.data = data;
        NetRequest.postParam("https://api.example/buried/upload", request, BooleanResult.class, new BaseCallback());
    }

}
