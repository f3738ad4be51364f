/*
 * Fills the injected fields of an existing FragmentTripleTranslation by taking one value from each
 * of eight providers. injectMembers first sets a language helper and a translator through
 * FragmentLanguageSpinner_MembersInjector. It then sets the same two kinds of value again through
 * this class's own static setters, followed by the premium helper, conversation panel launcher,
 * app settings and ads delegate. Each provider's get() runs once per injection, so whether a value
 * is shared between fragments depends on how that provider is bound.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTripleTranslation_MembersInjector implements MembersInjector<FragmentTripleTranslation> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  /**
   * Second LanguageHelper source, used only by this class's own injectLanguageHelper; it is a
   * separate provider from languageHelperProvider and need not return the same object.
   */
  private final Provider<LanguageHelper> languageHelperProvider2;

  private final Provider<Translator> translatorProvider2;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FragmentTripleAdsDelegate> adsDelegateProvider;

  public FragmentTripleTranslation_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<LanguageHelper> languageHelperProvider2,
      Provider<Translator> translatorProvider2,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FragmentTripleAdsDelegate> adsDelegateProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.translatorProvider = translatorProvider;
    this.languageHelperProvider2 = languageHelperProvider2;
    this.translatorProvider2 = translatorProvider2;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Swapping two providers of the same
   * type, such as the two LanguageHelper or the two Translator providers, still compiles but wires
   * each value to the other's field.
   */
  public static MembersInjector<FragmentTripleTranslation> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<LanguageHelper> languageHelperProvider2,
      Provider<Translator> translatorProvider2,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FragmentTripleAdsDelegate> adsDelegateProvider) {
    return new FragmentTripleTranslation_MembersInjector(languageHelperProvider, translatorProvider, languageHelperProvider2, translatorProvider2, premiumHelperProvider, mConversationPanelLauncherProvider, appSettingsProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(FragmentTripleTranslation instance) {
    // The first pair of providers feeds the FragmentLanguageSpinner_MembersInjector setters, and
    // the second pair feeds the setters below, which run afterwards.
    FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, translatorProvider.get());
    injectLanguageHelper(instance, languageHelperProvider2.get());
    injectTranslator(instance, translatorProvider2.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Writes the field directly, so languageHelper must be visible from this package. The static
   * setters also let one field be set without a full injection.
   */
  public static void injectLanguageHelper(FragmentTripleTranslation instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslator(FragmentTripleTranslation instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectPremiumHelper(FragmentTripleTranslation instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(FragmentTripleTranslation instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectAppSettings(FragmentTripleTranslation instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAdsDelegate(FragmentTripleTranslation instance,
      FragmentTripleAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
