package com.android.billingclient.api;

/** Stand-in, only named: Play billing's older product details. */
public class SkuDetails {
}
