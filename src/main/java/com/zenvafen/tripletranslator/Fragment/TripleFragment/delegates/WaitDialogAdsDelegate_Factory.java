/*
 * Dagger factory for WaitDialogAdsDelegate. create wraps an AdsHelpers provider, and get asks that
 * provider for a helper and hands it to newInstance. newInstance can also be called directly with
 * a helper.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment.delegates;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaitDialogAdsDelegate_Factory implements Factory<WaitDialogAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public WaitDialogAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public WaitDialogAdsDelegate get() {
    // Nothing is cached, so each call builds a new delegate around whatever helper the provider
    // returns.
    return newInstance(adsHelpersProvider.get());
  }

  public static WaitDialogAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new WaitDialogAdsDelegate_Factory(adsHelpersProvider);
  }

  public static WaitDialogAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new WaitDialogAdsDelegate(adsHelpers);
  }
}
