/*
 * A Dagger members injector for FragmentDoubleSpinner. It holds one Provider for each injected
 * dependency, and injectMembers takes a value from each and assigns it to the fragment. The two
 * inherited fields are set through FragmentLanguageSpinner_MembersInjector's static methods, and
 * the three fields declared in FragmentDoubleSpinner through this class's own static setters.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDoubleSpinner_MembersInjector implements MembersInjector<FragmentDoubleSpinner> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FragmentDoubleSpinner_MembersInjector(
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
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<FragmentDoubleSpinner> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new FragmentDoubleSpinner_MembersInjector(languageHelperProvider, translatorProvider, premiumHelperProvider, mConversationPanelLauncherProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(FragmentDoubleSpinner instance) {
    // get() is called anew on every injection, so whether fragments share an instance depends on
    // how each provider is scoped.
    FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, translatorProvider.get());
    FragmentDoubleSpinner_MembersInjector.injectPremiumHelper(instance, premiumHelperProvider.get());
    FragmentDoubleSpinner_MembersInjector.injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    FragmentDoubleSpinner_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * These setters assign the fields directly, which works because the fields have package access
   * and this class is in the same package.
   */
  public static void injectPremiumHelper(FragmentDoubleSpinner instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(FragmentDoubleSpinner instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectAppSettings(FragmentDoubleSpinner instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
