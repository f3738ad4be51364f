/*
 * Stand-in for the maker's premium library (com.sellevex.premium.Purchase): a subscription bought in
 * the store. The stand-in store sells nothing, so none is ever made. See README "Stand-ins".
 */
package com.sellevex.premium;

public class Purchase {
    private final String productId;
    private final long expiryTimeMillis;

    public Purchase(String productId, long expiryTimeMillis) {
        this.productId = productId;
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public String getProductId() {
        return productId;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }
}
