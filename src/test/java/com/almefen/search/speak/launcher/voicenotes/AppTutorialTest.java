/*
 * Runs App_tutorial under Robolectric and follows one microphone request through to its end. It
 * checks that the title and summary views show their string resources and that the step keeps its
 * summary and permissions across a Parcel round trip. It then checks that the button asks for
 * RECORD_AUDIO alone. A denied answer must still mark the tutorial completed, start StartActivity
 * and finish the screen.
 */
package com.almefen.search.speak.launcher.voicenotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.widget.TextView;

import com.zalledor.tutorial.library.PermissionStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTutorialTest {

    @Test
    public void answeringTheMicrophoneRequestCompletesTheTutorial() {
        // setupActivity takes the activity through create, start and resume, so the views already
        // hold the step's texts.
        App_tutorial tutorial = Robolectric.setupActivity(App_tutorial.class);
        assertEquals(tutorial.getString(R.string.tutorial_title),
                ((TextView) tutorial.findViewById(R.id.tutorial_title)).getText().toString());
        assertEquals(tutorial.getString(R.string.tutorial_summary),
                ((TextView) tutorial.findViewById(R.id.tutorial_summary)).getText().toString());

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(tutorial.step, 0);
        // Rewinds the Parcel to its start; without this, the read would begin after the data that
        // was just written.
        parcel.setDataPosition(0);
        // readParcelable needs a class loader that can find PermissionStep, whose class name was
        // written by writeParcelable.
        PermissionStep restored = parcel.readParcelable(PermissionStep.class.getClassLoader());
        assertEquals(tutorial.step.getSummary(), restored.getSummary());
        assertArrayEquals(tutorial.step.getPermissions(), restored.getPermissions());

        tutorial.findViewById(R.id.tutorial_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(tutorial).getLastRequestedPermission();
        assertArrayEquals(new String[]{android.Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Preferences start empty in each Robolectric test, so the state is still false until an
        // answer arrives.
        assertFalse(new TutorialHandler(tutorial).getTutorialState());

        // A denial is passed on purpose, to show that completing the tutorial does not depend on
        // the permission being granted.
        tutorial.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(new TutorialHandler(tutorial).getTutorialState());
        assertEquals(StartActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
