/* Stand-in for an AppMetrica internal task: a() runs it (no analytics are sent here). */
package io.appmetrica.analytics.impl;

public class e_2 {
    public void a() {
    }
}
