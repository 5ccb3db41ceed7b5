package com.almefen.search.speak.launcher.voicenotes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the tutorial has been completed in the app's preferences, so that it lasts between
 * launches.
 */
public class TutorialHandler {

    private static final String PREFERENCES = "tutorial";
    private static final String TUTORIAL_STATE = "tutorial_completed";

    private SharedPreferences preferences;

    public TutorialHandler(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean getTutorialState() {
        // Defaults to false when nothing was saved yet, so a first launch always sees the
        // tutorial.
        return preferences.getBoolean(TUTORIAL_STATE, false);
    }

    public void setTutorialState(boolean completed) {
        // apply() writes to disk later but updates the in-memory value at once, so a new
        // TutorialHandler reads true right away.
        preferences.edit().putBoolean(TUTORIAL_STATE, completed).apply();
    }
}
