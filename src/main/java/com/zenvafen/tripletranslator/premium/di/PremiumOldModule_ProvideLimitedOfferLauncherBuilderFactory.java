/*
 * Supplies a LimitedOfferPanelLauncher to Dagger by calling
 * PremiumOldModule.provideLimitedOfferLauncherBuilder with a Context taken from the context
 * provider. The constructor and the static create method only store the module and the provider,
 * so no Context is fetched until get() runs. Nothing is cached: each get() fetches a Context and
 * calls the module again. A null result from the module is rejected by checkNotNullFromProvides
 * instead of being returned.
 */
package com.zenvafen.tripletranslator.premium.di;

import android.content.Context;

import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumOldModule module;

  private final Provider<Context> contextProvider;

  public PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(PremiumOldModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumOldModule module, Provider<Context> contextProvider) {
    return new PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }

  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(
      PremiumOldModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLauncherBuilder(context));
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }
}
