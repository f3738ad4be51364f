/*
 * Dagger members injector for App. It fills the package-visible languageHelper field from a
 * provider when injectMembers runs, which is what applicationComponent.inject(this) in
 * App.onCreate triggers.
 */
package com.zenvafen.tripletranslator.application;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public App_MembersInjector(Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<App> create(Provider<LanguageHelper> languageHelperProvider) {
    return new App_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked on each call, and its result is written straight into the field,
    // replacing any earlier value.
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  public static void injectLanguageHelper(App instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
