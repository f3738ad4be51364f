/*
 * Stand-in for the maker's billing library (com.zenvafen.billing.billingapi.BillingApiClient): the
 * client of the maker's purchase-verification server. The unpaid stand-in store makes no purchase,
 * so there is nothing to verify and no server is reached. See README "Stand-ins".
 */
package com.zenvafen.billing.billingapi;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

public class BillingApiClient {
    public BillingApiClient(GoogleCredentials credentials) {
    }
}
