/*
 * Dagger factory for TranslatorAdsDelegate. create wraps an AdsHelpers provider, and get asks that
 * provider for a helper and passes it to newInstance. newInstance can also be called directly with
 * a helper.
 */
package com.zenvafen.tripletranslator.Fragment.delegates;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslatorAdsDelegate_Factory implements Factory<TranslatorAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public TranslatorAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public TranslatorAdsDelegate get() {
    // No caching happens here, so every call creates a new delegate around the helper the provider
    // returns.
    return newInstance(adsHelpersProvider.get());
  }

  public static TranslatorAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new TranslatorAdsDelegate_Factory(adsHelpersProvider);
  }

  public static TranslatorAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new TranslatorAdsDelegate(adsHelpers);
  }
}
