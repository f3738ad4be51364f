/*
 * Supplies PremiumDetails to Dagger through PremiumOldModule.provideOtherPlansDetails, which takes
 * no arguments. Nothing is cached, so each get() calls the module again, and a null from the
 * module is rejected by checkNotNullFromProvides instead of being passed on.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideOtherPlansDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  public static PremiumOldModule_ProvideOtherPlansDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideOtherPlansDetailsFactory(module);
  }

  public static PremiumDetails provideOtherPlansDetails(PremiumOldModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }
}
