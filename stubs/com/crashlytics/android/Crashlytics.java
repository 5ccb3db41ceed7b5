// Stand-in for the Crashlytics crash reporting kit that Fabric.with is handed; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
