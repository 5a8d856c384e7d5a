/* Stand-in for Play Billing's Purchase: its JSON (c), product ids (a()) and purchase token (b()). */
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(array.optString(i));
        }
        return products;
    }

    public String b() {
        return c.optString("purchaseToken");
    }
}
