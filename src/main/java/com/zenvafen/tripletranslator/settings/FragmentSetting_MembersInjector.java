/*
 * Fills the five injected fields of a FragmentSetting from providers. injectMembers asks each
 * provider once per call and assigns the result straight to the fragment's package-visible field,
 * in a fixed order: premium helper, subscription listener, conversation panel launcher,
 * limited-offer launcher, ads consent manager. The static inject methods set one field each and
 * can be used without an instance of this class.
 */
package com.zenvafen.tripletranslator.settings;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSetting_MembersInjector implements MembersInjector<FragmentSetting> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  /**
   * Providers are stored, not queried; no value is fetched until injectMembers runs.
   */
  public FragmentSetting_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  /**
   * Does the same as the constructor, kept as a static entry point that returns the
   * MembersInjector interface type.
   */
  public static MembersInjector<FragmentSetting> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    return new FragmentSetting_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, mConversationPanelLauncherProvider, limitedOfferPanelLauncherProvider, adsConsentManagerProvider);
  }

  /**
   * Calling it twice on the same fragment replaces every injected field with values from new
   * provider calls.
   */
  @Override
  public void injectMembers(FragmentSetting instance) {
    // Each get() call may return a shared or a fresh object depending on how the provider is
    // scoped; this class treats both the same.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package.
   */
  public static void injectPremiumHelper(FragmentSetting instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectSubscriptionListener(FragmentSetting instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectMConversationPanelLauncher(FragmentSetting instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(FragmentSetting instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectAdsConsentManager(FragmentSetting instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
