/*
 * Shows a one-step first-run tutorial and records it as completed once the microphone request is
 * answered. It builds a PermissionStep from string and colour resources that asks for
 * RECORD_AUDIO, then copies the step's colour and texts into the layout's views. The button
 * requests the step's permissions with request code 1. Any answer, granted or denied, saves the
 * completed state through TutorialHandler, opens StartActivity and finishes this screen.
 */
package com.almefen.search.speak.launcher.voicenotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zalledor.tutorial.library.PermissionStep;

/**
 * First-run tutorial: one step that asks for the microphone used by voice search; once the request
 * is answered, granted or not, the tutorial counts as completed and the start screen opens.
 */
public class App_tutorial extends AppCompatActivity {

    /**
     * Package-visible so that AppTutorialTest can read it and pass it through a Parcel; the click
     * listener also reads it.
     */
    PermissionStep step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        step = new PermissionStep.Builder()
                .setTitle(getString(R.string.tutorial_title))
                .setContent(getString(R.string.tutorial_content))
                .setSummary(getString(R.string.tutorial_summary))
                .setBackgroundColor(getColor(R.color.tutorial_background))
                .setPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO})
                .build();

        // The colour comes from the step, not from the resource, so the screen shows whatever
        // value the step holds.
        findViewById(R.id.tutorial_layout).setBackgroundColor(step.getBackgroundColor());
        ((TextView) findViewById(R.id.tutorial_title)).setText(step.getTitle());
        ((TextView) findViewById(R.id.tutorial_content)).setText(step.getContent());
        ((TextView) findViewById(R.id.tutorial_summary)).setText(step.getSummary());

        findViewById(R.id.tutorial_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is not checked when the answer arrives, so any request made here
                // leads to the same result handling.
                requestPermissions(step.getPermissions(), 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is never read, so a denial also marks the tutorial completed and the next
        // launch skips it.
        new TutorialHandler(this).setTutorialState(true);
        startActivity(new Intent(this, StartActivity.class));
        // Finishing takes the tutorial off the back stack, so Back from StartActivity does not
        // return to it.
        finish();
    }
}
