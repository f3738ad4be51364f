/*
 * Builds AppSettings by resolving a Context and then a LanguageHelper from their providers on each
 * get() and passing both to ApplicationModule.providesAppSettings. AppSettings is in turn an input
 * to the config repository factory, so the repository's get() obtains settings before the
 * repository is built.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppSettings from ApplicationModule.providesAppSettings. Each get() asks the module again.
 */
public final class ApplicationModule_ProvidesAppSettingsFactory implements Factory<AppSettings> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  /**
   * Only stores the references; no AppSettings is created at construction.
   */
  public ApplicationModule_ProvidesAppSettingsFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public AppSettings get() {
    return providesAppSettings(module, contextProvider.get(), languageHelperProvider.get());
  }

  public static ApplicationModule_ProvidesAppSettingsFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvidesAppSettingsFactory(module, contextProvider, languageHelperProvider);
  }

  public static AppSettings providesAppSettings(ApplicationModule instance, Context context, LanguageHelper languageHelper) {
    // checkNotNullFromProvides rejects a null AppSettings with NullPointerException; without it,
    // the null would reach the config repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAppSettings(context, languageHelper));
  }
}
