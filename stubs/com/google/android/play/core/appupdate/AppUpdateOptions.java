/* Stand-in for Play Core's AppUpdateOptions: the options of an update flow. */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
}
