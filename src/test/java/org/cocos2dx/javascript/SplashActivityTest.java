/*
 * Drives SplashActivity under Robolectric against the stub ad SDK. Each test sets
 * TTSplashAd.nextAnswer or AppUrlConfig.AppName and launches the splash through the launcher
 * intent. It then advances the main looper's clock and checks whether the splash has started
 * AppActivity and is finishing. restore puts both statics back after every test, because they live
 * for the whole JVM and a changed answer would leak into the next launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept at construction so restore can undo a test that empties AppName.
     */
    private final String appName = AppUrlConfig.AppName;

    @After
    public void restore() {
        TTSplashAd.nextAnswer = TTSplashAd.PANGLE;
        AppUrlConfig.AppName = appName;
    }

    /** Starts the activity that the launcher intent resolves to, as the launcher does. */
    private ActivityController<SplashActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the launcher intent checks that the manifest makes SplashActivity the entry
        // point.
        String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        // The tests expect the load answer, posted without delay, to be handled by the time setup
        // returns, since the fill test finds the ad already shown.
        return Robolectric.buildActivity(SplashActivity.class, launcher.setClassName(app, name)).setup();
    }

    private static ViewGroup container(SplashActivity splash) {
        // The first child of the content view is the root the splash set; in the fill test, showAd
        // adds the ad frame as its first child.
        return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle(long millis) {
        // Only tasks due within the idled time run, so the stub's delayed dismiss and timeout fire
        // once enough time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertLeftForMain(ActivityController<SplashActivity> splash) {
        // Each call takes the oldest started intent off the queue; null in assertStays means
        // nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    private void assertStays(ActivityController<SplashActivity> splash) {
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void launchWithAnEmptyIdGoesStraightToMain() {
        AppUrlConfig.AppName = "";
        assertLeftForMain(launch());
    }

    @Test
    public void fillShowsTheAdAndSkipLeadsOn() {
        ActivityController<SplashActivity> splash = launch();
        ViewGroup ad = (ViewGroup) container(splash.get()).getChildAt(0);
        // The ad frame gets the slot's image width, so this shows the splash asked for the
        // screen's full pixel width.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, ad.getWidth());
        assertStays(splash);
        // The frame's first child is the Skip button, which fires onAdSkip.
        ad.getChildAt(0).performClick();
        assertLeftForMain(splash);
    }

    @Test
    public void countdownEndLoadErrorAndTimeoutLeadOn() {
        ActivityController<SplashActivity> splash = launch();
        // The stub dismisses 5000 ms after showAd: the splash still stays at 4900 ms and leads on
        // 100 ms later.
        idle(4900);
        assertStays(splash);
        idle(100);
        assertLeftForMain(splash);

        // A failed load is answered during setup, so the splash leaves without any idling.
        TTSplashAd.nextAnswer = new AdError(40000, "no fill");
        splash = launch();
        assertLeftForMain(splash);

        // With no answer only the timeout fires; staying at 3900 ms and leaving by 4000 ms puts
        // the timeout given to loadAd in that range.
        TTSplashAd.nextAnswer = null;
        splash = launch();
        idle(3900);
        assertStays(splash);
        idle(100);
        assertLeftForMain(splash);
    }

    @Test
    public void clickedBaiduAdStaysAtDismissWhilePausedAndLeadsOnAtResume() {
        // Fills through network id 6, which getAdNetworkPlatformId reports, the case the test's
        // name calls Baidu.
        TTSplashAd.nextAnswer = 6;
        ActivityController<SplashActivity> splash = launch();
        // Clicking the ad frame fires onAdClicked; the dismiss that follows while paused must not
        // lead on, but resuming must.
        container(splash.get()).getChildAt(0).performClick();
        splash.pause();
        idle(5000);
        assertStays(splash);
        splash.resume();
        assertLeftForMain(splash);
    }

    @Test
    public void stoppedSplashLeadsOnWhenResumed() {
        ActivityController<SplashActivity> splash = launch();
        // A full stop and restart before resume must also lead on to the main activity.
        splash.pause().stop().restart().resume();
        assertLeftForMain(splash);
    }
}
