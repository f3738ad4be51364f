/*
 * Dagger factory for HistoryAdsDelegate. create wraps an AdsHelpers provider, and get asks that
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
public final class HistoryAdsDelegate_Factory implements Factory<HistoryAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HistoryAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HistoryAdsDelegate get() {
    // The factory keeps no instance, so every call constructs a new delegate around the provider's
    // current helper.
    return newInstance(adsHelpersProvider.get());
  }

  public static HistoryAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HistoryAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HistoryAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HistoryAdsDelegate(adsHelpers);
  }
}
