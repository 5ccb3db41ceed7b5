package com.almefen.search.speak.launcher.voicenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void goesOnAfterThreeSecondsToTheTutorialUntilItIsCompleted() {
        assertEquals(App_tutorial.class.getName(), screenAfterSplash());

        new TutorialHandler(RuntimeEnvironment.getApplication()).setTutorialState(true);
        assertEquals(StartActivity.class.getName(), screenAfterSplash());
    }

    private String screenAfterSplash() {
        ShadowActivity splash = shadowOf(Robolectric.setupActivity(Splash.class));
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(splash.getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return splash.getNextStartedActivity().getComponent().getClassName();
    }
}
