/*
 * Builds FragmentTripleAdsDelegate objects for Dagger. get() takes an AdsHelpers from the stored
 * provider and passes it to the constructor, so each call yields a new delegate, and the provider
 * decides whether the helper is shared.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FragmentTripleAdsDelegate_Factory implements Factory<FragmentTripleAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public FragmentTripleAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FragmentTripleAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static FragmentTripleAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new FragmentTripleAdsDelegate_Factory(adsHelpersProvider);
  }

  /**
   * Builds a delegate straight from an AdsHelpers already in hand, with no provider lookup.
   */
  public static FragmentTripleAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new FragmentTripleAdsDelegate(adsHelpers);
  }
}
