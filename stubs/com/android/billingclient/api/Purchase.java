package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play billing's Purchase: a is the signed JSON data, b its signature. */
public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** The purchase state: 1 is purchased. */
    public int a() {
        return c.optInt("purchaseState", 0);
    }

    /** The purchase token. */
    public String b() {
        return c.optString("purchaseToken", null);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
