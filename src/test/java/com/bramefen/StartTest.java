package com.bramefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bramefen.activity.MainActivity;
import com.bramefen.activityNew.SplashActivity;
import com.bramefen.base.AppInitializer;

import org.junit.Test;

/** J1: the Application, then the splash, which runs on to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void splashRunsOnToMain() {
        assertTrue(app() instanceof AppInitializer);
        SplashActivity splash = start(SplashActivity.class);
        MainActivity[] main = new MainActivity[1];
        assertTrue(settleUntil(() -> (main[0] = nextStarted()) != null, 10000));
        assertEquals(MainActivity.class, main[0].getClass());
        assertTrue(splash.isFinishing());
    }
}
