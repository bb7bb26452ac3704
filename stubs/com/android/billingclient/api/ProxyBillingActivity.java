package com.android.billingclient.api;

/** Stand-in, only named: the store's purchase screen, which no stand-in store opens. */
public class ProxyBillingActivity {
}
