/* Stand-in for Play Billing's BillingResult: a response code (a; 0 OK, 1 cancelled, 8 not owned). */
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;

    public BillingResult(int a) {
        this.a = a;
    }
}
