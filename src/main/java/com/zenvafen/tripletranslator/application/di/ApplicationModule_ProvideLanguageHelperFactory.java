/*
 * Creates the LanguageHelper by resolving the Context provider, passing the result to
 * ApplicationModule.provideLanguageHelper and checking the return value for null.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LanguageHelper from ApplicationModule.provideLanguageHelper. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final ApplicationModule module;

  /**
   * Supplies the application Context. It is read on each get(), before the module method runs.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLanguageHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    return provideLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLanguageHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageHelperFactory(module, contextProvider);
  }

  /**
   * Takes a Context that is already resolved. The module wraps it in a new LanguageHelper on every
   * call, and a null result throws a NullPointerException.
   */
  public static LanguageHelper provideLanguageHelper(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageHelper(context));
  }
}
