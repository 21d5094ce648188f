package com.bramefen.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramefen.AppTest;
import com.bramefen.activity.MainActivity;
import com.bramefen.fragment.MyFrame;
import com.bramefen.login.user.LoginManager;
import com.lee.orange.record.books.R;
import com.lee.orange.record.books.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void explore() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        settle();
        main.findViewById(R.id.menu4).performClick();
        settle();
        MyFrame me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFrame) me = (MyFrame) f;
        }
        View v = me.getView();
        System.out.println("NAME " + ((TextView) v.findViewById(R.id.user_name)).getText());
        shadowOf(app()).clearNextStartedActivities();
        v.findViewById(R.id.btn_login).performClick();
        LoginActivity login = nextStarted();
        login.findViewById(R.id.checkbox).performClick();
        shadowOf(app()).clearNextStartedActivities();
        login.findViewById(R.id.btn_login).performClick();
        Intent sent = shadowOf(app()).getNextStartedActivity();
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        System.out.println("REQ " + req.scope + " " + req.state);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = req.state;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent back = new Intent(app(), WXEntryActivity.class).putExtras(b)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, 0x27000000)
                .putExtra(ConstantsAPI.APP_PACKAGE, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000000, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, back).setup().get();
        System.out.println("ENTRY finishing " + entry.isFinishing());
        settleUntil(login::isFinishing, 5000);
        System.out.println("LOGIN finishing " + login.isFinishing() + " " + ShadowToast.getTextOfLatestToast() + " " + LoginManager.getInstance().isLoggedIn());
        mc.pause().resume();
        settle();
        System.out.println("NAME " + ((TextView) v.findViewById(R.id.user_name)).getText());
        settleUntil(() -> false, 3000);
        android.graphics.drawable.TransitionDrawable td = (android.graphics.drawable.TransitionDrawable) ((ImageView) v.findViewById(R.id.user_head)).getDrawable();
        for (int i = 0; i < td.getNumberOfLayers(); i++) System.out.println("HEAD " + td.getDrawable(i) + " " + td.getDrawable(i).getIntrinsicWidth());
        mc.pause().resume();
        settleUntil(() -> false, 2000);
        System.out.println("HEAD2 " + ((ImageView) v.findViewById(R.id.user_head)).getDrawable());
    }
}
