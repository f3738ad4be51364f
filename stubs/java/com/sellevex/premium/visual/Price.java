/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.Price): the store price of a
 * subscription and its billing period (ISO 8601, e.g. P1M). See README "Stand-ins".
 */
package com.sellevex.premium.visual;

public class Price {
    private final String googlePlayRegularPrice;
    private final String billingPeriod;

    public Price(String googlePlayRegularPrice, String billingPeriod) {
        this.googlePlayRegularPrice = googlePlayRegularPrice;
        this.billingPeriod = billingPeriod;
    }

    public String getGooglePlayRegularPrice() {
        return googlePlayRegularPrice;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }
}
