/*
 * Dagger factory that builds a LoadingHelper through PremiumModule from four dependencies: a
 * PremiumHelper, a RobustBillingClient, a BillingApiClient and a SubscriptionReminderRepository.
 * The module and one provider per dependency are fixed at construction, and create is only a
 * static route to that constructor. On each get() all four providers are queried and their results
 * are passed to the static providesLoadingHelper, which calls the module and rejects a null
 * return.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesLoadingHelperFactory implements Factory<LoadingHelper> {
  private final PremiumModule module;

  /**
   * Of the four providers, this one and the billing client provider supply types that other
   * PremiumModule factories in this package also build, so which instances arrive depends on how
   * those bindings are scoped.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public PremiumModule_ProvidesLoadingHelperFactory(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public LoadingHelper get() {
    // The providers are called in argument order before the module method runs, so an exception
    // from any of them stops the build before the module is reached and leaves the later providers
    // uncalled.
    return providesLoadingHelper(module, premiumHelperProvider.get(), robustBillingClientProvider.get(), billingApiClientProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static PremiumModule_ProvidesLoadingHelperFactory create(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new PremiumModule_ProvidesLoadingHelperFactory(module, premiumHelperProvider, robustBillingClientProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider);
  }

  public static LoadingHelper providesLoadingHelper(PremiumModule instance,
      PremiumHelper premiumHelper, RobustBillingClient billingClient,
      BillingApiClient billingApiClient,
      SubscriptionReminderRepository subscriptionReminderRepository) {
    // The RobustBillingClient arrives under the parameter name billingClient; a null LoadingHelper
    // from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLoadingHelper(premiumHelper, billingClient, billingApiClient, subscriptionReminderRepository));
  }
}
