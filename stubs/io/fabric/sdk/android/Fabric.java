// Stand-in for Fabric's start-up of its crash reporting kits: there is no reporting service here,
// so it sets up nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
