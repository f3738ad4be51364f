/*
 * Stand-in for the maker's premium library (com.sellevex.premium.gms.SubscriptionHelperGMS): prices
 * and purchases through the stand-in store. A purchase ends its flow in PurchaseError with the
 * store's answer (BILLING_UNAVAILABLE); a newer flow ends the older one in PurchaseListeningCancel.
 * See README "Stand-ins".
 */
package com.sellevex.premium.gms;

import android.content.Intent;

import com.sellevex.premium.Purchase;
import com.sellevex.premium.configuration.Configuration;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumOptionBinding;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SubscriptionHelperGMS implements SubscriptionListener {
    private final RobustBillingClient billingClient;
    private PublishSubject<Purchase> purchaseFlow;

    public SubscriptionHelperGMS(RobustBillingClient billingClient, DetailedConstants constants,
                                 Configuration configuration) {
        this.billingClient = billingClient;
    }

    @Override
    public synchronized Observable<Purchase> initPurchaseFlow(int requestCode) {
        if (purchaseFlow != null) end(purchaseFlow, new PurchaseListeningCancel());
        purchaseFlow = PublishSubject.create();
        return purchaseFlow;
    }

    @Override
    public Observable<PremiumOptionBinding> loadProducts(List<PremiumOptionBinding> options) {
        return Observable.fromIterable(options).filter(billingClient::fillProduct);
    }

    @Override
    public synchronized void openPurchase(String productId) {
        int response = billingClient.launchPurchase(productId);
        if (purchaseFlow != null) {
            end(purchaseFlow, new PurchaseError(response,
                    new IllegalStateException("The store did not sell " + productId)));
        }
    }

    /** The stand-in store opens no purchase screen, so no result carries a purchase. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void end(PublishSubject<Purchase> flow, Throwable error) {
        if (!flow.hasComplete() && !flow.hasThrowable()) flow.onError(error);
    }
}
