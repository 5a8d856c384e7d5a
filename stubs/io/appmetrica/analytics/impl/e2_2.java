/* Stand-in for an AppMetrica internal task run through the static a() (no analytics are sent here). */
package io.appmetrica.analytics.impl;

public class e2_2 {
    public static void a(e2_2 task) {
    }
}
