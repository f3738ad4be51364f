/*
 * Dagger factory that builds a RobustBillingClient through PremiumModule from an Application and
 * DetailedConstants. The module and both providers are fixed at construction, and create only
 * forwards to that constructor. Each get() queries both providers and passes their values to the
 * static providesRobustBillingClient, which calls the module and throws a NullPointerException on
 * a null result.
 */
package com.zenvafen.tripletranslator.premium.di;

import android.app.Application;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesRobustBillingClientFactory implements Factory<RobustBillingClient> {
  private final PremiumModule module;

  /**
   * Holds a provider of Application, not of a general Context like the other PremiumModule
   * factories, so the graph must have an Application binding.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesRobustBillingClientFactory(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public RobustBillingClient get() {
    // Each call builds through the module again; one shared client needs scoping around this
    // factory.
    return providesRobustBillingClient(module, applicationProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesRobustBillingClientFactory create(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesRobustBillingClientFactory(module, applicationProvider, detailedConstantsProvider);
  }

  public static RobustBillingClient providesRobustBillingClient(PremiumModule instance,
      Application application, DetailedConstants detailedConstants) {
    // checkNotNullFromProvides stops a null client from reaching the factories that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.providesRobustBillingClient(application, detailedConstants));
  }
}
