/*
 * Checks the splash screen's delayed hand-off on Robolectric's main looper. Nothing starts at 2.9
 * seconds. At 3 seconds the splash finishes and opens App_tutorial, and it opens StartActivity
 * instead once TutorialHandler reports the tutorial completed. A splash destroyed before 3 seconds
 * starts nothing.
 */
package com.almefen.search.speak.launcher.voicenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void goesOnAfterThreeSecondsToTheTutorialUntilItIsCompleted() {
        assertEquals(App_tutorial.class.getName(), screenAfterSplash());

        // TutorialHandler opens preferences by name, so writing them through the application
        // context sets the same state that the next splash reads.
        new TutorialHandler(RuntimeEnvironment.getApplication()).setTutorialState(true);
        assertEquals(StartActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void aSplashClosedWithinThreeSecondsDoesNotGoOn() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // The splash is destroyed 100 ms before its hand-off would run.
        splash.pause().stop().destroy();
        // Brings the total to 2900 + 100 = 3000 ms, the moment the hand-off would have fired.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private String screenAfterSplash() {
        Splash activity = Robolectric.setupActivity(Splash.class);
        ShadowActivity splash = shadowOf(activity);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // After 2900 ms nothing has started yet, which shows that the hand-off waits the full
        // three seconds.
        assertNull(splash.getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        return splash.getNextStartedActivity().getComponent().getClassName();
    }
}
