/*
 * Stand-in for the maker's premium library (com.sellevex.premium.subscription.SubscriptionListener):
 * product prices and the purchase flow of the store. See README "Stand-ins".
 */
package com.sellevex.premium.subscription;

import android.content.Intent;

import com.sellevex.premium.Purchase;
import com.sellevex.premium.visual.PremiumOptionBinding;

import java.util.List;

import io.reactivex.Observable;

public interface SubscriptionListener {
    /**
     * The purchases of the flow opened by openPurchase; it ends in PurchaseError on a store error,
     * or in PurchaseListeningCancel when a newer flow replaces it.
     */
    Observable<Purchase> initPurchaseFlow(int requestCode);

    /** Fills each option the store knows with its price and trial, emits it, then completes. */
    Observable<PremiumOptionBinding> loadProducts(List<PremiumOptionBinding> options);

    void openPurchase(String productId);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
