// Stand-in for the Play billing service (Google Play In-app Billing v3 helper classes, not available here): a product's store listing.
package com.milavio.utils.Iab;

public class SkuDetails {
    private final String price;

    public SkuDetails(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
