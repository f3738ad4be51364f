/*
 * Dagger factory for DetailedConstants that needs nothing besides the PremiumModule it holds. Each
 * get() goes through the static providesDetailedConstants, which calls the module method again and
 * throws a NullPointerException on a null result. Any reuse of one DetailedConstants object
 * therefore has to come from the module or from scoping applied around this factory.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
