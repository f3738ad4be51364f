/*
 * Dagger factory for the PremiumDetails of the limited offer that needs only the PremiumOldModule
 * it holds. Each get() goes through the static provideLimitedOfferDetails, which calls the module
 * method again. The static create only wraps the module.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideLimitedOfferDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumOldModule_ProvideLimitedOfferDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumOldModule instance) {
    // A null PremiumDetails from the module makes checkNotNullFromProvides throw instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
