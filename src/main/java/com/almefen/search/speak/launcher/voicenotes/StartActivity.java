package com.almefen.search.speak.launcher.voicenotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;

/**
 * Start screen: the user picks a language and a mode, Voice or Text, and the search pages open
 * with both.
 */
public class StartActivity extends AppCompatActivity {

    Spinner languageSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        languageSpinner = (Spinner) findViewById(R.id.language_spinner);

        findViewById(R.id.voice_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch("Voice");
            }
        });

        findViewById(R.id.text_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch("Text");
            }
        });
    }

    /**
     * check is "Voice" or "Text"; MainActivity writes the same spelling "Text" after speech, so
     * the two must stay alike.
     */
    private void openSearch(String check) {
        // The language codes stand in the same order as the names that the spinner shows.
        String language = getResources().getStringArray(R.array.language_codes)[languageSpinner.getSelectedItemPosition()];
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra(MainActivity.EXTRA_CHECK, check);
        i.putExtra(MainActivity.EXTRA_LANGUAGE, language);
        // The start screen is not finished, so Back from the search pages returns to it to pick
        // again.
        startActivity(i);
    }
}
