/* Stand-in for Play Core's AppUpdateOptions (shrunk name): the options of an update flow. */
package com.google.android.play.core.appupdate;

public class k_2 {
}
