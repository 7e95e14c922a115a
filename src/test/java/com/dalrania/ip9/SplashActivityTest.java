/*
 * Drives SplashActivity against the local score server. Before start(), a test may rewrite the
 * server's copy of the config file. Each test then runs the main looper through TestApp. It checks
 * which screen follows, whether the continue fragment appears, and what the response left in
 * AdConfig.
 */
package com.dalrania.ip9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.config.AdConfig;
import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String CFG = "config/com.dalrania.ip9.json";
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    @Before
    public void setUp() throws IOException {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Every test calls start(), and tearDown depends on it: splash is read here without a null
        // check. Cancelling the timer and stopping the queue keeps this activity's delayed work
        // out of the next test.
        splash.splashTimer.cancel();
        if (splash.requestQueue != null) {
            splash.requestQueue.stop();
        }
        TestApp.stopServer();
    }

    private SplashActivity start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return splash = controller.get();
    }

    private static void edit(String from, String to) throws IOException {
        TestApp.write(CFG, TestApp.read(CFG).replace(from, to));
    }

    private View continueScreen() {
        Fragment f = splash.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The continue screen is whatever fragment sits in R.id.frameLayout. This gives null when
        // no fragment was added or its view is not yet created.
        return f == null ? null : f.getView();
    }

    private WelcomeActivity timerOpensWelcome() {
        assertTrue(TestApp.idleUntil(splash::isFinishing, 15000));
        assertNull(continueScreen());
        return TestApp.open(splash, WelcomeActivity.class);
    }

    @Test
    public void liveOneShowsContinueScreenWhoseTapOpensWelcome() throws IOException {
        // A second entry with live "1": the last entry of the array wins.
        String c = TestApp.read(CFG);
        // The entry is everything between the first '[' and the last ']'. Its copy, with live "1"
        // and StartApp id "300", is appended after it. AdConfig.startAppId later reading "300"
        // shows that the later entry's values are the ones applied.
        int a = c.indexOf('['), b = c.lastIndexOf(']');
        String entry = c.substring(a + 1, b);
        TestApp.write(CFG, c.substring(0, a + 1) + entry + ","
                + entry.replace("\"live\": \"0\"", "\"live\": \"1\"").replace("200000002", "300") + c.substring(b));
        start();
        // Audience Network and AdMob answer no fill: the StartApp block ends visible.
        assertTrue(TestApp.idleUntil(() -> continueScreen() != null
                && continueScreen().findViewById(R.id.startappnative).getVisibility() == View.VISIBLE, 15000));
        // Six seconds with no started activity and no finish: while the continue screen is up, the
        // timer must not move on.
        TestApp.idle(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals("300", AdConfig.startAppId);
        continueScreen().findViewById(R.id.asas).performClick();
        TestApp.started(splash, WelcomeActivity.class);

        // Rotation: the system rebuilds the continue screen, and its tap still opens onboarding.
        SplashActivity first = splash;
        controller.recreate();
        splash = controller.get();
        // recreate leaves the old activity's timer and request queue running. tearDown only cleans
        // the current splash, so they are stopped here.
        first.splashTimer.cancel();
        first.requestQueue.stop();
        continueScreen().findViewById(R.id.asas).performClick();
        TestApp.started(splash, WelcomeActivity.class);
    }

    @Test
    public void otherValueTimerOpensWelcomeAndOnToMain() {
        start();
        WelcomeActivity welcome = timerOpensWelcome();
        assertEquals("0", AdConfig.liveEnabled);
        assertEquals("200000002", AdConfig.startAppId);
        welcome.skipButton.performClick();
        TestApp.started(welcome, MainActivity.class);
    }

    @Test
    public void missingKeyKeepsEarlierFieldsAndTimerGoesOn() throws IOException {
        // Dropping the "qureca" key stops the reading of fields partway. startAppId, set earlier,
        // survives, but liveEnabled stays null. So the live "1" edit has no effect, and the timer
        // opens WelcomeActivity.
        edit("\"qureca\": \"0\",", "");
        edit("\"live\": \"0\"", "\"live\": \"1\"");
        start();
        timerOpensWelcome();
        assertEquals("200000002", AdConfig.startAppId);
        assertNull(AdConfig.liveEnabled);
    }

    @Test
    public void failedRequestTimerGoesOn() throws IOException {
        // With the file gone the request fails. startAppId keeps the null that TestApp.startServer
        // set.
        Files.delete(TestApp.data.resolve(CFG));
        start();
        timerOpensWelcome();
        assertNull(AdConfig.startAppId);
    }

    @Test
    public void offlineShowsNoInternetAndGoesOn() {
        // A null active network makes the activity see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.nointernetlayout).getVisibility());
        ImageView image = splash.findViewById(R.id.nointernet);
        // Once the no-internet image has loaded, WelcomeActivity must already be started and the
        // splash finishing. A tap on the image then starts SplashActivity again.
        assertTrue(TestApp.idleUntil(() -> image.getDrawable() != null, 10000));
        TestApp.started(splash, WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        image.performClick();
        TestApp.started(splash, SplashActivity.class);
    }
}
