/*
 * Fills the eleven @Inject fields of MainActivity from Dagger providers. One Provider per field is
 * held; injectMembers gets an instance from each and assigns it through a matching static setter,
 * and each setter can also be used alone. Setter names follow field names with the first letter
 * capitalized, so mConversationPanelLauncher is set by injectMConversationPanelLauncher. The
 * fields are assigned directly and so cannot be private.
 */
package com.zenvafen.tripletranslator;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.tripletranslator.main.MainActivityAdsDelegate;
import com.zenvafen.tripletranslator.viewmodel.MainActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is queried only inside injectMembers, once per injection.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  private final Provider<MainActivityVMFactory> vmFactoryProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  /**
   * AppSettings needs no import, so it lives in this package; LoadingActivity also calls its
   * static isAppConfigReady.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<MainActivityAdsDelegate> adsDelegateProvider;

  /**
   * The constructor only stores the eleven providers; no provider is called here.
   */
  public MainActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<Translator> translatorProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<MainActivityVMFactory> vmFactoryProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.translatorProvider = translatorProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; arguments are matched by
   * position, not by name.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<Translator> translatorProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<MainActivityVMFactory> vmFactoryProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider) {
    return new MainActivity_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, mConversationPanelLauncherProvider, limitedOfferPanelLauncherProvider, languageHelperProvider, translatorProvider, microsoftTranslatorServiceV3Provider, vmFactoryProvider, textToSpeechServiceProvider, appSettingsProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Assignments run in field declaration order; a provider that throws stops the rest, leaving
    // later fields as they were.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    // Translator and MicrosoftTranslatorServiceV3 come from separate providers and fill separate
    // fields.
    injectTranslator(instance, translatorProvider.get());
    injectMicrosoftTranslatorServiceV3(instance, microsoftTranslatorServiceV3Provider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * This and the setters below are plain assignments without null checks; a null argument leaves
   * the field null.
   */
  public static void injectPremiumHelper(MainActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectSubscriptionListener(MainActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectMConversationPanelLauncher(MainActivity instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(MainActivity instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectLanguageHelper(MainActivity instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslator(MainActivity instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectMicrosoftTranslatorServiceV3(MainActivity instance,
      MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3) {
    instance.microsoftTranslatorServiceV3 = microsoftTranslatorServiceV3;
  }

  /**
   * This vmFactory is a MainActivityVMFactory, a different type from the LoadingVMFactory that
   * LoadingActivity receives.
   */
  public static void injectVmFactory(MainActivity instance, MainActivityVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectTextToSpeechService(MainActivity instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectAppSettings(MainActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAdsDelegate(MainActivity instance,
      MainActivityAdsDelegate adsDelegate) {
    // Last assignment in injectMembers, so the ads delegate is set only after every other field
    // succeeds.
    instance.adsDelegate = adsDelegate;
  }
}
