/*
 * Dagger factory that builds a SubscriptionListener through PremiumModule from a
 * RobustBillingClient and DetailedConstants. The module and both providers are fixed at
 * construction, and create only forwards to that constructor. Each get() queries both providers
 * and hands their values to the static providesSubscriptionListener, which calls the module method
 * and throws a NullPointerException on a null result. The ProductsManager factory and the
 * ConversationPanelVMFactory factory both take a SubscriptionListener, so this factory is part of
 * building either.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final PremiumModule module;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesSubscriptionListenerFactory(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    // The billing client provider is called before the constants provider, matching the module's
    // parameter order.
    return providesSubscriptionListener(module, robustBillingClientProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionListenerFactory create(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesSubscriptionListenerFactory(module, robustBillingClientProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(PremiumModule instance,
      RobustBillingClient robustBillingClient, DetailedConstants detailedConstants) {
    // A null listener from the module throws here, so dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(robustBillingClient, detailedConstants));
  }
}
