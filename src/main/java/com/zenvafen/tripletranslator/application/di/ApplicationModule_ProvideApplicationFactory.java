/*
 * Exposes the module's App under the Application type, for consumers that only need the platform
 * base class, and checks the result for null.
 */
package com.zenvafen.tripletranslator.application.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the App as the Application from ApplicationModule.provideApplication. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * Returns the same object as provideApp, typed as Application. A null from the module throws
   * instead of being injected.
   */
  public static Application provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
