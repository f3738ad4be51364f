/*
 * Stand-in for the maker's premium library (com.sellevex.premium.subscription.PurchaseListeningCancel):
 * ends a purchase flow that a newer one replaced. See README "Stand-ins".
 */
package com.sellevex.premium.subscription;

public class PurchaseListeningCancel extends Exception {
    public PurchaseListeningCancel() {
        super("Purchase flow replaced by a newer one");
    }
}
