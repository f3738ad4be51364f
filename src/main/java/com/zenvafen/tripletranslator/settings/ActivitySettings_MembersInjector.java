/*
 * Fills the four @Inject fields of ActivitySettings. Each injectMembers call calls get() once on
 * each provider, in a fixed order: premium helper, subscription listener, ads delegate, app
 * settings. Each value goes to a static setter that writes the field directly. Because those
 * setters assign fields from outside the class, the fields must stay non-private and in this
 * package. Nothing is cached here, so whether two activities share an instance depends only on
 * what the providers return.
 */
package com.zenvafen.tripletranslator.settings;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySettings_MembersInjector implements MembersInjector<ActivitySettings> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<SettingsAdsDelegate> adsDelegateProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ActivitySettings_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider, Provider<AppSettings> appSettingsProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<ActivitySettings> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider, Provider<AppSettings> appSettingsProvider) {
    return new ActivitySettings_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, adsDelegateProvider, appSettingsProvider);
  }

  /**
   * Each call fetches values from the providers again, so injecting the same activity twice
   * replaces all four fields.
   */
  @Override
  public void injectMembers(ActivitySettings instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * These static setters can also be called on their own to set one field directly to a given
   * value, without a provider; the value is stored as given, with no null check.
   */
  public static void injectAdsDelegate(ActivitySettings instance, SettingsAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectAppSettings(ActivitySettings instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectPremiumHelper(ActivitySettings instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectSubscriptionListener(ActivitySettings instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }
}
