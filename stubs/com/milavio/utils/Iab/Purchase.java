// Stand-in for the Play billing service (Google Play In-app Billing v3 helper classes, not available here): an owned product.
package com.milavio.utils.Iab;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
