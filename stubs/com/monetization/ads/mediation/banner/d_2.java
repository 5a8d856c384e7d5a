/* Stand-in for an ads SDK banner mediation part (posted to e_2.b); nothing in the app builds one. */
package com.monetization.ads.mediation.banner;

public class d_2 {
    public boolean refreshed;
}
