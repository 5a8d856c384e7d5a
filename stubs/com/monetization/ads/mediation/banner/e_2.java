/* Stand-in for the ads SDK's banner mediation helper: b() runs the posted refresh of a d_2. */
package com.monetization.ads.mediation.banner;

public final class e_2 {
    private e_2() {
    }

    public static void b(d_2 part) {
        part.refreshed = true;
    }
}
