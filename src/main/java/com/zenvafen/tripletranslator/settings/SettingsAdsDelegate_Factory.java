/*
 * Creates a SettingsAdsDelegate on each get() call, passing it whatever AdsHelpers the provider
 * returns at that moment; newInstance builds one directly from a given AdsHelpers.
 */
package com.zenvafen.tripletranslator.settings;

import com.zenvafen.tripletranslator.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAdsDelegate_Factory implements Factory<SettingsAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public SettingsAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  public static SettingsAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new SettingsAdsDelegate_Factory(adsHelpersProvider);
  }

  public static SettingsAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new SettingsAdsDelegate(adsHelpers);
  }

  @Override
  public SettingsAdsDelegate get() {
    // Nothing is cached here, so two get() calls give two delegates.
    return newInstance(adsHelpersProvider.get());
  }
}
