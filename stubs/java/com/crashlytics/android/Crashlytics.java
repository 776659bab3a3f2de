// Stand-in for the crash-reporting kit handed to Fabric.with; it reports nothing.
package com.crashlytics.android;

/**
 * Empty, unlike the real class, which also offers static logging methods.
 */
public class Crashlytics {
}
