/*
 * Builds each fixed result once from a message and code; a takes them in the opposite order to the
 * result's constructor.
 */
package com.android.billingclient.api;

/** Stand-in for Play billing's table of constant results; i is OK, the others are failures. */
public final class b {
    public static final a b = a("Acknowledge is not supported by the billing service.", -2);
    public static final a c = a("Billing service unavailable on device.", 3);
    public static final a d = a("Client is already in the process of connecting to billing service.", 5);
    public static final a e = a("Product type must be provided.", 5);
    public static final a f = a("Purchase parameters are not supported by the billing service.", -2);
    public static final a g = a("Invalid purchase token.", 5);
    public static final a i = a("", 0);
    public static final a j = a("Billing service is not connected.", -1);
    public static final a k = a("Timeout communicating with the billing service.", -3);
    public static final a l = a("Subscriptions are not supported by the billing service.", -2);
    public static final a m = a("Buying several products at once is not supported.", -2);
    public static final a n = a("Offer tokens are not supported by the billing service.", -2);
    public static final a o = a("Product details are not supported by the billing service.", -2);
    public static final a q = a("The billing service connection is not ready.", -1);

    public static a a(String debugMessage, int responseCode) {
        return new a(responseCode, debugMessage);
    }
}
