/*
 * Stand-in for the maker's premium panels
 * (com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelVM): a panel's features and
 * plans, whose prices it loads from the store. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.freeAndOtherPlans;

import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.SubscriptionInfo;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.premium.visual.PremiumOptionBinding;

import java.util.Arrays;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class ConversationPanelVM extends ViewModel {
    private final PremiumDetails details;
    private final PremiumOptionBinding weekOption;
    private final PremiumOptionBinding monthOption;
    private final PremiumOptionBinding yearOption;
    private final PremiumOptionBinding yearTrialOption;
    private final Disposable loading;

    /** trialPlan is the highlighted plan: the yearly trial, or the limited offer. */
    public ConversationPanelVM(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
                               PremiumDetails details, SubscriptionInfo trialPlan) {
        this.details = details;
        weekOption = new PremiumOptionBinding(premiumHelper.getSubscriptionWeekly().getProductId());
        monthOption = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        yearOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());
        yearTrialOption = new PremiumOptionBinding(trialPlan.getProductId());
        loading = subscriptionListener
                .loadProducts(Arrays.asList(weekOption, monthOption, yearOption, yearTrialOption))
                .ignoreElements()
                .subscribe(() -> { }, error -> Timber.e(error, "Premium plans not loaded"));
    }

    public PremiumOptionBinding getWeekOption() {
        return weekOption;
    }

    public PremiumOptionBinding getMonthOption() {
        return monthOption;
    }

    public PremiumOptionBinding getYearOption() {
        return yearOption;
    }

    public PremiumOptionBinding getYearTrialOption() {
        return yearTrialOption;
    }

    /** The feature row at index, or null past the last one. */
    public PremiumDetailBinding getDetails(int index) {
        return details.get(index);
    }

    @Override
    protected void onCleared() {
        loading.dispose();
    }
}
