/*
 * Builds a BillingApiClient by first getting GoogleCredentials from its provider, then passing
 * them to ApplicationModule.provideBillingApiClient, whose result is checked for null.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the BillingApiClient from ApplicationModule.provideBillingApiClient. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  /**
   * This provider is read on every get(), so whether the client gets shared or new credentials
   * depends on how that provider is scoped.
   */
  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ApplicationModule_ProvideBillingApiClientFactory create(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  /**
   * Takes credentials that are already resolved, so a caller holding them skips the provider. It
   * throws a NullPointerException if the module returns null.
   */
  public static BillingApiClient provideBillingApiClient(ApplicationModule instance, GoogleCredentials googleCredentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApiClient(googleCredentials));
  }
}
