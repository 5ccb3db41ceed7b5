/*
 * Drives StartActivity and then MainActivity under Robolectric, and checks the nine search pages
 * by their pager position. open() hands MainActivity the exact intent that StartActivity started,
 * so the mode and language extras come from the spinner and the button. tap() clicks a page and
 * returns the intent it started, or null if it started none. The tests cover text searches,
 * targets that need an installed app, one voice recognition whose result fills the field, and a
 * distinct image for each page in each language.
 */
package com.almefen.search.speak.launcher.voicenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ViewPager pager;

    /** Picks a language and a mode on the start screen and opens the search pages it asks for. */
    private Intent open(int language, int modeButton) {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ((Spinner) start.findViewById(R.id.language_spinner)).setSelection(language);
        start.findViewById(modeButton).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Drops any intents that MainActivity started during setup, so that tap() sees only what a
        // page click starts.
        shadowOf(main).clearNextStartedActivities();
        return intent;
    }

    private View page(int position) {
        // instantiateItem returns the page view for that position, which can then be clicked
        // directly without scrolling the pager.
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    private Intent tap(int position) {
        page(position).performClick();
        // getNextStartedActivity consumes the intent it returns, so each tap reads only its own
        // result.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Makes an app with the given activity handle the intent. */
    private void install(Intent intent, String packageName, String activityName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        // Registers the activity as a match for the intent, so the PackageManager resolves it as
        // if such an app were installed.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void textModeSearchesTheTypedWords() {
        open(0, R.id.text_button);
        // With an empty field no activity starts; a toast asks for text instead.
        assertNull(tap(1));
        assertEquals("Please Enter Text ", ShadowToast.getTextOfLatestToast());

        MainActivity.edtsearch.setText("cats & dogs");
        // Position 1 URL-encodes the words into q: spaces become + and & becomes %26.
        assertEquals("https://www.bing.com/search?q=cats+%26+dogs", tap(1).getDataString());
        // Position 0 carries the words in its field-keywords parameter, decoded back to the
        // original text.
        assertEquals("cats & dogs", tap(0).getData().getQueryParameter("field-keywords"));
        // Without the Facebook app its page opens on the web.
        assertEquals(Uri.parse("https://www.facebook.com/XXXXXXXXXX"), tap(3).getData());
        // Position 8 passes the words in a q parameter.
        assertEquals("cats & dogs", tap(8).getData().getQueryParameter("q"));
    }

    @Test
    public void targetsThatNeedAnAppOpenItOrTellThatItIsMissing() {
        open(0, R.id.text_button);
        MainActivity.edtsearch.setText("cats");
        // With checkActivities(true), Robolectric fails a start when no activity resolves the
        // intent, so each app target falls back to its toast.
        shadowOf(main.getApplication()).checkActivities(true);
        String[] missing = {"Please install a Google Map application", "WhatsApp not Installed",
                "Twitter app isn't found", "Please install a Youtube application",
                "Please install a Play Store application"};
        // Pairs with missing by index: position 2 gives the map toast, 5 WhatsApp, 6 Twitter, 7
        // YouTube and 8 Play Store.
        int[] positions = {2, 5, 6, 7, 8};
        for (int i = 0; i < positions.length; i++) {
            assertNull(tap(positions[i]));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        install(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.twitter.android", "Composer");
        // Turned off again, so the intents that follow start without needing a resolving activity.
        shadowOf(main.getApplication()).checkActivities(false);

        // The started intent wraps the WhatsApp send intent in EXTRA_INTENT, and that inner intent
        // holds the package and the text.
        Intent share = tap(5).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("cats", share.getStringExtra(Intent.EXTRA_TEXT));
        Intent tweet = tap(6);
        assertEquals("com.twitter.android", tweet.getComponent().getPackageName());
        // The tweet text is the field's content with a leading space.
        assertEquals(" cats", tweet.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voiceModeStartsOneRecognitionAndSearchesTheSpokenWords() {
        Intent intent = open(2, R.id.voice_button);
        assertEquals("Voice", intent.getStringExtra(MainActivity.EXTRA_CHECK));
        // Spinner position 2 yields the language code fren, while the recognizer later receives
        // fr.
        assertEquals("fren", intent.getStringExtra(MainActivity.EXTRA_LANGUAGE));
        ShadowActivity shadow = shadowOf(main);

        page(1).performClick();
        // With no recognizer resolving the speech intent, nothing starts and the toast appears in
        // the chosen language.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals("Votre appareil ne prend pas en charge la saisie vocale", ShadowToast.getTextOfLatestToast());

        install(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), "com.example.speech", "Recognizer");
        page(1).performClick();
        ShadowActivity.IntentForResult speech = shadow.getNextStartedActivityForResult();
        // A second read is null, proving that one click starts exactly one recognition.
        assertNull(shadow.getNextStartedActivityForResult());
        // MainActivity.onActivityResult accepts speech results only under request code 1.
        assertEquals(1, speech.requestCode);
        assertEquals("Parlez maintenant", speech.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals("fr", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // A cancelled result fails the RESULT_OK check, so the field stays empty.
        shadow.receiveResult(speech.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", MainActivity.edtsearch.getText().toString());
        shadow.receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("chats noirs", "chat noir"))));
        // Only the first recognition result is taken; here that is chats noirs, not chat noir.
        assertEquals("chats noirs", MainActivity.edtsearch.getText().toString());
        // The result switched the pages to text mode, so this tap searches the spoken words
        // instead of starting recognition again.
        assertEquals("https://www.bing.com/search?q=chats+noirs", tap(1).getDataString());
    }

    @Test
    public void eachLanguageShowsItsOwnImagesInThePagesOrder() {
        String[] targets = {"amazon", "bing", "googlemap", "facebook", "google", "whatsapp", "twitter", "youtube", "playstore"};
        Set<Integer> images = new HashSet<>();
        // Spinner positions 0 to 4, one per language.
        for (int language = 0; language < 5; language++) {
            open(language, R.id.text_button);
            assertEquals(targets.length, pager.getAdapter().getCount());
            for (int position = 0; position < targets.length; position++) {
                int image = shadowOf(((ImageView) page(position)).getDrawable()).getCreatedFromResId();
                // The part of the image's resource entry name before the first underscore must
                // name the target at that position.
                assertEquals(targets[position], main.getResources().getResourceEntryName(image).split("_")[0]);
                // Set.add returns false for a duplicate, so no image id may repeat across
                // positions or languages.
                assertTrue(images.add(image));
            }
        }
    }
}
