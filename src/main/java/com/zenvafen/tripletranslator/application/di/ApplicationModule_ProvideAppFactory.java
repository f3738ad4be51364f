/*
 * Hands out the App by delegating to ApplicationModule.provideApp and rejecting a null result.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.tripletranslator.application.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the App instance from ApplicationModule.provideApp. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideAppFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so the App given to ApplicationModule must
   * not be null.
   */
  public static App provideApp(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
