// Stand-in for the Play billing service (Google Play In-app Billing v3 helper classes, not available here): what the user
// owns and the store listings queried. The stand-in store owns nothing for anyone and lists no prices.
package com.milavio.utils.Iab;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }
}
