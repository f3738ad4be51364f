/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.PremiumOptionBinding): one
 * plan a panel offers; SubscriptionListener.loadProducts fills its trial flag and price from the
 * store. See README "Stand-ins".
 */
package com.sellevex.premium.visual;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class PremiumOptionBinding {
    public final ObservableBoolean haveTrial = new ObservableBoolean();
    public final ObservableField<Price> detailedPrice = new ObservableField<>();
    private final String productId;

    public PremiumOptionBinding(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
