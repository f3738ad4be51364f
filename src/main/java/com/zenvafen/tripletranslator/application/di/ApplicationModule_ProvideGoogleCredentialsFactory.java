/*
 * Supplies GoogleCredentials through ApplicationModule.provideGoogleCredentials. That method takes
 * no arguments, so this factory holds only the module.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GoogleCredentials from ApplicationModule.provideGoogleCredentials. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * There is no provider to resolve first, so the call goes straight to the static helper below.
   */
  @Override
  public GoogleCredentials get() {
    return provideGoogleCredentials(module);
  }

  public static ApplicationModule_ProvideGoogleCredentialsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException, so billing
   * never gets null credentials through this path.
   */
  public static GoogleCredentials provideGoogleCredentials(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCredentials());
  }
}
