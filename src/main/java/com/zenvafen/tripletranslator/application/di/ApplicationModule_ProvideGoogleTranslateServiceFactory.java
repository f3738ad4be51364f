/*
 * Creates the Google translator client through ApplicationModule.provideGoogleTranslateService.
 * That method takes no arguments, so the factory needs nothing but the module.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Google translator client from ApplicationModule.provideGoogleTranslateService. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleTranslateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {
    return provideGoogleTranslateService(module);
  }

  public static ApplicationModule_ProvideGoogleTranslateServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleTranslateServiceFactory(module);
  }

  /**
   * Static, so it can be called directly. Each call builds a new service in the module, and a null
   * return throws a NullPointerException instead of reaching Translator.
   */
  public static GoogleTranslateService provideGoogleTranslateService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleTranslateService());
  }
}
