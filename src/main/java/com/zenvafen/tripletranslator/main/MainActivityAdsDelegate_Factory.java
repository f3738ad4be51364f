/*
 * Dagger factory that builds a MainActivityAdsDelegate from an AdsHelpers provider. Each get()
 * asks the provider for AdsHelpers and passes it to newInstance, which calls the constructor
 * directly. The static create only wraps a provider in a new factory and builds no delegate
 * itself.
 */
package com.zenvafen.tripletranslator.main;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityAdsDelegate_Factory implements Factory<MainActivityAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public MainActivityAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public MainActivityAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static MainActivityAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new MainActivityAdsDelegate_Factory(adsHelpersProvider);
  }

  public static MainActivityAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new MainActivityAdsDelegate(adsHelpers);
  }
}
