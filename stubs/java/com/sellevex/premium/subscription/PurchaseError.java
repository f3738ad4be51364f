/*
 * Stand-in for the maker's premium library (com.sellevex.premium.subscription.PurchaseError): a
 * purchase that failed, with the store's response code (as Play Billing's). See README "Stand-ins".
 */
package com.sellevex.premium.subscription;

public class PurchaseError extends Exception {
    private final int response;
    private final Throwable error;

    public PurchaseError(int response, Throwable error) {
        super("Purchase failed (response " + response + ")", error);
        this.response = response;
        this.error = error;
    }

    public int getResponse() {
        return response;
    }

    public Throwable getError() {
        return error;
    }
}
