// Stand-in for appcompat-v7's AppCompatActivity, which no reachable registry serves; every member
// that the app calls on it is android.app.Activity's own.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike appcompat's class, this one requires no AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
