package com.almefen.search.speak.launcher.voicenotes;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

/**
 * Search pages: the typed or spoken words in edtsearch, and a pager of nine search targets.
 */
public class MainActivity extends AppCompatActivity {

    static final String EXTRA_CHECK = "check";
    static final String EXTRA_LANGUAGE = "language";

    /**
     * Read by View_Pager_Main when a page is tapped in text mode.
     */
    public static EditText edtsearch;

    View_Pager_Main view_pager_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The field is static, so each MainActivity that is created replaces the one
        // View_Pager_Main reads.
        edtsearch = (EditText) findViewById(R.id.edtsearch);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // getStringExtra gives null for an extra that the starting intent lacks.
        view_pager_main = new View_Pager_Main(this, getIntent().getStringExtra(EXTRA_CHECK),
                getIntent().getStringExtra(EXTRA_LANGUAGE), this);
        viewPager.setAdapter(view_pager_main);
    }

    /**
     * Speech results come back with request code 1, which View_Pager_Main starts recognition with;
     * the spoken words fill the field and the pages switch to text mode, so the next tap searches
     * them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition or one with no data leaves the typed words as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Only the first candidate is used; with "chats noirs", "chat noir" the field gets
            // "chats noirs".
            edtsearch.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
            view_pager_main.checkStatus = "Text";
        }
    }
}
