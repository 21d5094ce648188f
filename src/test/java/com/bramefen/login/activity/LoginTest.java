package com.bramefen.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bramefen.AppTest;
import com.bramefen.activity.MainActivity;
import com.bramefen.fragment.MyFrame;
import com.lee.orange.record.books.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void explore() {
        ShadowLog.stream = System.out;
        MainActivity main = start(MainActivity.class);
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
        System.out.println("LOGIN " + login);
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        settle();
        login.findViewById(R.id.checkbox).performClick();
        System.out.println("CHECKED " + login.mCheckBox.isChecked() + " " + login.mBtnLogin.getBackground());
        shadowOf(app()).clearNextStartedActivities();
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("DIRECT " + login.wxApi.sendReq(new SendAuth.Req()));
        Intent sent = shadowOf(app()).getNextStartedActivity();
        System.out.println("SENT " + sent + " " + (sent == null ? null : sent.getExtras()));
    }
}
