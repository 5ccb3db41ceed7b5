/*
 * Shows a splash screen, then sends the user to either the main start screen or the tutorial, with
 * an interstitial ad possibly shown in between. onCreate starts loading the ad and schedules init
 * three seconds later. When init runs, the ad is shown only if it has already loaded. Whichever
 * way, startNextActivity picks the next screen from the stored tutorial state and closes the
 * splash. The handler field is shared with onDestroy, which cancels the pending init.
 */
package com.almefen.search.speak.launcher.voicenotes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

public class Splash extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_splash);

        // The ad must exist and be loading before the delay starts, so that it has the full three
        // seconds to load.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        requestNewInterstitial();
        startActivity();
    }

    private void init() {
        // The listener is attached before show, so closing the ad still leads on to the next
        // screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                startNextActivity();
            }
        });

        // An ad that has not finished loading within the delay is skipped rather than waited for.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startNextActivity();
        }

    }

    public void startNextActivity() {
        Intent i;
        TutorialHandler tutorialHandler = new TutorialHandler(this);
        // A true state goes straight to StartActivity; false sends the user to App_tutorial first.
        if(tutorialHandler.getTutorialState()){
            i = new Intent(this, StartActivity.class);
        } else {
            i = new Intent(this, App_tutorial.class);
        }

        startActivity(i);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * A no-argument overload, separate from startActivity(Intent); it only posts init on the main
     * thread after 3000 ms.
     */
    private void startActivity() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed within the three seconds does not move on.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The load runs asynchronously; its outcome is only checked later through isLoaded in init.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
