/*
 * Stand-in for the maker's premium library (com.sellevex.premium.gms.LoadingHelperGms): the start-up
 * subscription check. It asks the stand-in store for the user's subscriptions (there are none, so
 * the maker's billing server has nothing to verify), records the nearest expiry for the reminder,
 * then finishes the listener's steps on the main thread. See README "Stand-ins".
 */
package com.sellevex.premium.gms;

import android.app.Activity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.SubscriptionInfo;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.subscription.FinishLoadingListener;
import com.zenvafen.billing.billingapi.BillingApiClient;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class LoadingHelperGms implements LoadingHelper {
    private final PremiumHelper premiumHelper;
    private final RobustBillingClient billingClient;
    private final SubscriptionReminderRepository reminderRepository;

    public LoadingHelperGms(PremiumHelper premiumHelper, RobustBillingClient billingClient,
                            BillingApiClient billingApiClient,
                            SubscriptionReminderRepository reminderRepository) {
        this.premiumHelper = premiumHelper;
        this.billingClient = billingClient;
        this.reminderRepository = reminderRepository;
    }

    @Override
    public void init(Activity activity, FinishLoadingListener listener) {
        Disposable check = Single.fromCallable(billingClient::queryActiveSubscriptions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchases -> {
                    recordExpiry(purchases);
                    listener.finishBilling();
                }, error -> {
                    Timber.e(error, "Subscription check failed");
                    listener.error();
                });
        listener.initBilling(check);
    }

    private void recordExpiry(List<Purchase> purchases) {
        long expiry = 0;
        int daysBefore = 0;
        for (Purchase purchase : purchases) {
            for (SubscriptionInfo info : premiumHelper.getAllSubscriptions()) {
                if (info.getProductId().equals(purchase.getProductId())
                        && (expiry == 0 || purchase.getExpiryTimeMillis() < expiry)) {
                    expiry = purchase.getExpiryTimeMillis();
                    daysBefore = info.getExpiresDays();
                }
            }
        }
        reminderRepository.setExpiry(expiry, daysBefore);
    }
}
