/*
 * Fills a FragmentTripleSpinner's injected fields from five providers. injectMembers first sets
 * the base class's languageHelper and translator through FragmentLanguageSpinner_MembersInjector,
 * then this class's premiumHelper, panel launcher and app settings. It calls get once on each
 * provider per injection.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FragmentTripleSpinner_MembersInjector
    implements MembersInjector<FragmentTripleSpinner> {
  /**
   * One provider per injected field; each is kept for the injector's lifetime and queried again on
   * every injectMembers call.
   */
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FragmentTripleSpinner_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.translatorProvider = translatorProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FragmentTripleSpinner> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new FragmentTripleSpinner_MembersInjector(
        languageHelperProvider,
        translatorProvider,
        premiumHelperProvider,
        mConversationPanelLauncherProvider,
        appSettingsProvider);
  }

  /**
   * Sets the base-class fields before this class's own, covering the fragment's five injected
   * members.
   */
  @Override
  public void injectMembers(FragmentTripleSpinner instance) {
    FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, translatorProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Writes the field directly, which is why the fragment's injected fields are package-private.
   * These static helpers also let a single field be set without building a whole injector.
   */
  public static void injectPremiumHelper(
      FragmentTripleSpinner instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(
      FragmentTripleSpinner instance, ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectAppSettings(FragmentTripleSpinner instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
