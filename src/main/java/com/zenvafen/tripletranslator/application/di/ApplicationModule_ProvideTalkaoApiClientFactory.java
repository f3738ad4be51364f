/*
 * Returns the plain Talkao API client from the no-argument
 * ApplicationModule.provideTalkaoApiClient. The Rx client factory takes this client as its only
 * input, so this factory is the first link of that chain.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.talkaoapi.TalkaoApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Talkao API client from ApplicationModule.provideTalkaoApiClient. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTalkaoApiClientFactory implements Factory<TalkaoApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTalkaoApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TalkaoApiClient get() {
    return provideTalkaoApiClient(module);
  }

  public static ApplicationModule_ProvideTalkaoApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTalkaoApiClientFactory(module);
  }

  public static TalkaoApiClient provideTalkaoApiClient(ApplicationModule instance) {
    // A null from the module ends in NullPointerException instead of a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideTalkaoApiClient());
  }
}
