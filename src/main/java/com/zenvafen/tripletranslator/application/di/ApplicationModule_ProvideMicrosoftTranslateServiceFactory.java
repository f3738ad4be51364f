/*
 * Hands ApplicationModule.provideMicrosoftTranslateService an Android Context taken from its
 * provider at the moment get() runs, and returns the translator client the module builds. The
 * factory keeps no client of its own, so any sharing of that client is decided by the module or
 * the component around it.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Microsoft translator client from ApplicationModule.provideMicrosoftTranslateService. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideMicrosoftTranslateServiceFactory implements Factory<MicrosoftTranslatorServiceV3> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMicrosoftTranslateServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftTranslatorServiceV3 get() {
    return provideMicrosoftTranslateService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMicrosoftTranslateServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMicrosoftTranslateServiceFactory(module, contextProvider);
  }

  public static MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // client fails here instead of at the place it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMicrosoftTranslateService(context));
  }
}
