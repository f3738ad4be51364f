/*
 * Builds the Rx Talkao client from a plain TalkaoApiClient. get() first obtains the plain client
 * from its provider and then passes it to ApplicationModule.provideTalkaoApiClientRx. The Rx
 * client in turn feeds the SynonymsHelper and Translator factories.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.talkaoapi.TalkaoApiClient;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Rx Talkao API client from ApplicationModule.provideTalkaoApiClientRx. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTalkaoApiClientRxFactory implements Factory<TalkaoApiClientRx> {
  private final ApplicationModule module;

  private final Provider<TalkaoApiClient> talkaoApiClientProvider;

  public ApplicationModule_ProvideTalkaoApiClientRxFactory(ApplicationModule module, Provider<TalkaoApiClient> talkaoApiClientProvider) {
    this.module = module;
    this.talkaoApiClientProvider = talkaoApiClientProvider;
  }

  @Override
  public TalkaoApiClientRx get() {
    // The plain client is requested again on every get(), so the Rx client receives whatever
    // instance that provider returns at that moment.
    return provideTalkaoApiClientRx(module, talkaoApiClientProvider.get());
  }

  public static ApplicationModule_ProvideTalkaoApiClientRxFactory create(ApplicationModule module, Provider<TalkaoApiClient> talkaoApiClientProvider) {
    return new ApplicationModule_ProvideTalkaoApiClientRxFactory(module, talkaoApiClientProvider);
  }

  public static TalkaoApiClientRx provideTalkaoApiClientRx(ApplicationModule instance, TalkaoApiClient talkaoApiClient) {
    // Turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTalkaoApiClientRx(talkaoApiClient));
  }
}
