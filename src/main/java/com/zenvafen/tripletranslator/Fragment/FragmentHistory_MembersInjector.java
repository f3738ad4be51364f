/*
 * Sets FragmentHistory's four injected fields from providers. injectMembers asks each provider for
 * a value once per call, in a fixed order, and writes it straight into the fragment's field. That
 * direct write is why those fields are package-visible and not private. The static inject methods
 * let each field be set on its own, without building an injector.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Fragment.delegates.HistoryAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<HistoryAdsDelegate> adsDelegateProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Keeps the providers unresolved; a value is fetched only when injectMembers runs.
   */
  public FragmentHistory_MembersInjector(Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryAdsDelegate> adsDelegateProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<FragmentHistory> create(
      Provider<LanguageHelper> languageHelperProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryAdsDelegate> adsDelegateProvider, Provider<AppSettings> appSettingsProvider) {
    return new FragmentHistory_MembersInjector(languageHelperProvider, premiumHelperProvider,
        adsDelegateProvider, appSettingsProvider);
  }

  /**
   * The fragment calls this through App.getApplicationComponent().inject in onCreate. A new value
   * is requested from each provider every time it runs.
   */
  @Override
  public void injectMembers(FragmentHistory instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectLanguageHelper(FragmentHistory instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectPremiumHelper(FragmentHistory instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsDelegate(FragmentHistory instance, HistoryAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectAppSettings(FragmentHistory instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
