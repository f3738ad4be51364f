/*
 * Sets TripleSplash's appSettings field. injectMembers takes one value from the provider per call
 * and writes it through the static injectAppSettings, which can also be called directly with a
 * value already in hand.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripleSplash_MembersInjector implements MembersInjector<TripleSplash> {
  private final Provider<AppSettings> appSettingsProvider;

  public TripleSplash_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<TripleSplash> create(Provider<AppSettings> appSettingsProvider) {
    return new TripleSplash_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(TripleSplash instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Writes the field directly, so appSettings must not be private in TripleSplash.
   */
  public static void injectAppSettings(TripleSplash instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
