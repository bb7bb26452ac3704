package com.android.billingclient.api;

/** Stand-in for Play billing's BillingResult: a is the response code, b the debug message. */
public final class a {
    public final int a;
    public final String b;

    public a(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
