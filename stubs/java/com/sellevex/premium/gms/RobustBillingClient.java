/*
 * Stand-in for the maker's premium library (com.sellevex.premium.gms.RobustBillingClient): the store
 * (Google Play Billing). No store is reached: the user has no subscription, the store prices
 * weekly (1.99 USD), monthly (4.99 USD, free trial) and yearly (29.99 USD; free trial when the id
 * says "trial") products, and every purchase answers BILLING_UNAVAILABLE. See README "Stand-ins".
 */
package com.sellevex.premium.gms;

import android.app.Application;

import com.sellevex.premium.Purchase;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

public class RobustBillingClient {
    /** Play Billing's response code for "billing unavailable". */
    public static final int BILLING_UNAVAILABLE = 3;
    private static final Pattern PLAN = Pattern.compile("_(?:one|1)_(week|month|year)");

    public RobustBillingClient(Application application, CoroutineScope scope, DetailedConstants constants) {
    }

    /** The user's active subscriptions: none, the user never paid. */
    public List<Purchase> queryActiveSubscriptions() {
        return Collections.emptyList();
    }

    /** Fills the option with its price and trial; false for a product the store does not sell. */
    public boolean fillProduct(PremiumOptionBinding option) {
        String productId = option.getProductId();
        Matcher plan = PLAN.matcher(productId);
        if (!plan.find()) return false;
        switch (plan.group(1)) {
            case "week":
                fill(option, "1.99 USD", "P1W", false);
                break;
            case "month":
                fill(option, "4.99 USD", "P1M", true);
                break;
            default:
                fill(option, "29.99 USD", "P1Y", productId.contains("trial"));
        }
        return true;
    }

    private static void fill(PremiumOptionBinding option, String price, String period, boolean trial) {
        option.haveTrial.set(trial);
        option.detailedPrice.set(new Price(price, period));
    }

    /** Starts buying a product: the store sells nothing, so it answers BILLING_UNAVAILABLE. */
    public int launchPurchase(String productId) {
        return BILLING_UNAVAILABLE;
    }
}
