/*
 * Posts each answer-activity request to its own endpoint through NetRequest.postParam and relays
 * the reply to the caller's callback. An anonymous BaseCallback checks the payload and then calls
 * onData or onFailure on the caller's callback. Each public method builds one request object,
 * fills it from its arguments and names the result class for that endpoint. The two award-preview
 * entry points differ only in the specialType string they pass to one private method. Nothing is
 * stored between calls, so the methods may be called in any order.
 */
package com.bramefen.game.answer;

import android.content.Context;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.game.answer.req.AnswerAwardYuLanReq;
import com.bramefen.game.answer.req.AnswerQuestionGetReq;
import com.bramefen.game.answer.req.AnswerQuestionUpReq;
import com.bramefen.game.answer.req.AnswerWuestionReciveRequest;
import com.bramefen.game.answer.result.AnswerAwardYuLanResult;
import com.bramefen.game.answer.result.AnswerCumnLitiveResult;
import com.bramefen.game.answer.result.AnswerListResult;
import com.bramefen.game.answer.result.AnswerQuestionGetResult;
import com.bramefen.game.answer.result.AnswerQuestionUpResult;
import com.bramefen.game.answer.result.AnswerRankResult;
import com.bramefen.login.request.BaseRequest;
import com.bramefen.newInfo.requst.RankRequest;
import com.bramefen.newInfo.result.BooleanResult;

/**
 * Singleton wrapping the answer-activity endpoints. Every method posts one request and forwards
 * the outcome to the caller's callback. Failures arrive through onFailure, and a null payload is
 * also turned into onFailure with status -1, so onData only ever receives non-null data. A null
 * callback is allowed; the result is then dropped.
 */
public class AnswerRepository {

    Context context;

    private static AnswerRepository instance;

    /**
     * The first call creates the shared instance, and every later call returns that same object.
     */
    public static AnswerRepository getInstance() {
        if (instance == null) {
            instance = new AnswerRepository();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the repository.
     */
    private AnswerRepository() {
        context = BaseApplication.getApplication();
    }

    public void getAnswerList(BaseCallback callback) {
        String getAnswerListUrl = "https://mapi.quiz-service.example/answerActivity/list";
        // No fields are set on this BaseRequest, so the list request carries only what a fresh
        // BaseRequest holds.
        BaseRequest baseRequest = new BaseRequest();
        NetRequest.postParam(getAnswerListUrl, baseRequest, AnswerListResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // A null payload becomes onFailure(-1) rather than onData(null), so callers need no
                // null check on the data.
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                // Of all the endpoints here, only the list call logs a failing status. It logs
                // before forwarding, so the log line appears even when callback is null.
                LogUtil.info("登录失败 status:" + status.toString());
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }


    public void getRank(int size, BaseCallback callback) {
        String url = "https://mapi.quiz-service.example/answerActivity/rank";
        RankRequest req = new RankRequest();
        // size is passed through unchanged with no range check, so a zero or negative size reaches
        // the server as it is.
        req.size = size;
        NetRequest.postParam(url, req, AnswerRankResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
     * 累计奖励 列表
     */
    public void getCumulativeAwardList(BaseCallback callback) {
        String url = "https://mapi.quiz-service.example/answerActivity/cumulativeAward/list";
        // Like the list call, the cumulative-award request sends a BaseRequest with no fields set,
        // but it names AnswerCumnLitiveResult as its reply type.
        BaseRequest req = new BaseRequest();
        NetRequest.postParam(url, req, AnswerCumnLitiveResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
     * 获取题目接口
     */
    public void getQuestion(BaseCallback callback) {
        String url = "https://mapi.quiz-service.example/question/get";
        AnswerQuestionGetReq req = new AnswerQuestionGetReq();
        // When fetching a question, the result field is always the literal empty JSON object "{}",
        // so this request carries no answer data.
        req.result = "{}";
        NetRequest.postParam(url, req, AnswerQuestionGetResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
     * 答题接口
     */
    public void answerQuestion(long joinId, String result, BaseCallback callback) {
        String url = "https://mapi.quiz-service.example/question/answer";
        AnswerQuestionUpReq req = new AnswerQuestionUpReq();
        req.joinId = joinId;
        // joinId and result go into the request untouched. A null result is not checked here and
        // is posted as it is.
        req.result = result;
        NetRequest.postParam(url, req, AnswerQuestionUpResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
     * 领奖接口
     */
    public void receiveAward(String awardToken, double multiple, String multipleAds, BaseCallback callback) {
        AnswerWuestionReciveRequest req = new AnswerWuestionReciveRequest();
        req.awardToken = awardToken;
        req.multiple = multiple;
        // awardToken, multiple and multipleAds are copied into the request without checks. The
        // reply type named for this endpoint is BooleanResult rather than an answer-specific
        // result class.
        req.multipleAds = multipleAds;
        String url = "https://mapi.quiz-service.example/question/receive";
        NetRequest.postParam(url, req, BooleanResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
     * 奖励预览（奖励提示）
     */
    public void getAwardPreviewOne(long id, BaseCallback callback) {
        // Asks for a preview of type "1". getAwardPreviewTwo makes the same call with "2", and
        // both hit the question/special endpoint with the given id.
        getAwardPreview(id, "1", callback);
    }

    public void getAwardPreviewTwo(long id, BaseCallback callback) {
        getAwardPreview(id, "2", callback);
    }

    /**
     * Shared by both preview methods. specialType is the only value that differs between them, and
     * the reply type is AnswerAwardYuLanResult either way.
     */
    private void getAwardPreview(long id, String specialType, BaseCallback callback) {
        AnswerAwardYuLanReq req = new AnswerAwardYuLanReq();
        req.id = id;
        req.specialType = specialType;
        String url = "https://mapi.quiz-service.example/question/special";
        NetRequest.postParam(url, req, AnswerAwardYuLanResult.class, new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (data != null) {
                    if (callback != null) {
                        callback.onData(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new ApiStatus(-1, "数据返回null"));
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
}
