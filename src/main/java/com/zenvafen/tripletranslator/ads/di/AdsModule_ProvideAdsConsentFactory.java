/*
 * Dagger factory for the ads consent manager. get takes a Context from its provider and calls
 * provideAdsConsent on the held AdsModule instance. The static provideAdsConsent throws if the
 * module returns null, so a null consent manager fails at injection instead of at first use.
 */
package com.zenvafen.tripletranslator.ads.di;

import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsModule_ProvideAdsConsentFactory implements Factory<GoogleMobileAdsConsentManager> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_ProvideAdsConsentFactory(AdsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMobileAdsConsentManager get() {
    // Nothing is cached, so each call fetches a context and asks the module again.
    return provideAdsConsent(module, contextProvider.get());
  }

  public static AdsModule_ProvideAdsConsentFactory create(AdsModule module,
      Provider<Context> contextProvider) {
    return new AdsModule_ProvideAdsConsentFactory(module, contextProvider);
  }

  public static GoogleMobileAdsConsentManager provideAdsConsent(AdsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsConsent(context));
  }
}
