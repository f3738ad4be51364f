/*
 * Sets FragmentLanguageSpinner's two injected fields, languageHelper and translator, from
 * providers. injectMembers fetches one value from each provider per call and writes it directly
 * into the package-visible field. The static methods set a single field without building an
 * injector.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLanguageSpinner_MembersInjector implements MembersInjector<FragmentLanguageSpinner> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  public FragmentLanguageSpinner_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.translatorProvider = translatorProvider;
  }

  public static MembersInjector<FragmentLanguageSpinner> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider) {
    return new FragmentLanguageSpinner_MembersInjector(languageHelperProvider, translatorProvider);
  }

  /**
   * Reached from initSpinners through the application component, and it asks each provider for a
   * fresh value every time it runs.
   */
  @Override
  public void injectMembers(FragmentLanguageSpinner instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTranslator(instance, translatorProvider.get());
  }

  public static void injectLanguageHelper(FragmentLanguageSpinner instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslator(FragmentLanguageSpinner instance, Translator translator) {
    instance.translator = translator;
  }
}
