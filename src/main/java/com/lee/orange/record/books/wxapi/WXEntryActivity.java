/*
 * Receives results from the WeChat open SDK for a login request. onCreate builds an API handle,
 * registers the app id and hands the launching intent to the SDK; if the SDK does not accept it,
 * the activity closes. Intents that arrive later through onNewIntent or onActivityResult go to the
 * same handle. When the SDK calls back onResp, a successful response posts its authorization code
 * on EventBus's default bus as a TextEvent, and any other result shows a failure toast. Either
 * way, the activity then finishes.
 */
package com.lee.orange.record.books.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.event.TextEvent;
import com.bramefen.utils.JsonUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    IWXAPI api;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        try {
            if (!api.handleIntent(getIntent(), this)) {
                LogUtil.error("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this newest intent
        // instead of the one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }


    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.error("onReq:" + JsonUtils.toJson(baseReq));
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.error("onResp1:" + JsonUtils.toJson(resp));
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast assumes every successful response is a login (SendAuth) response; any other
            // response type would throw ClassCastException here.
            String code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(new TextEvent(code));
        } else {
            ToastUtils.show("微信授权失败");
        }
        finish();
    }

}
