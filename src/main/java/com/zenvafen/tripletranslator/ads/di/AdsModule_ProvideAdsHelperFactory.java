/*
 * Dagger factory that gets AdsHelpers from AdsModule.provideAdsHelper on the held module instance.
 * A null return from the module throws at injection time. get keeps no result, so each call asks
 * the module again.
 */
package com.zenvafen.tripletranslator.ads.di;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsModule_ProvideAdsHelperFactory implements Factory<AdsHelpers> {
  private final AdsModule module;

  public AdsModule_ProvideAdsHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsHelpers get() {
    return provideAdsHelper(module);
  }

  public static AdsModule_ProvideAdsHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsHelperFactory(module);
  }

  public static AdsHelpers provideAdsHelper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
