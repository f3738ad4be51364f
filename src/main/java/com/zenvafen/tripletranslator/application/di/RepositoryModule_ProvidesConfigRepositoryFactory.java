/*
 * Builds ConfigRepositoryFirebase through RepositoryModule.providesConfigRepository, resolving a
 * Context, a Gson and AppSettings on each get(). This factory does not call the repository's
 * awaitInit, which is what fills the values that getExtraSubscriptionPlanes reads. The same
 * repository type feeds the PremiumPanelExtraConfig and LoadingVMFactory factories.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.google.gson.Gson;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConfigRepositoryFirebase from RepositoryModule.providesConfigRepository. Each get() asks the module again.
 */
public final class RepositoryModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepositoryFirebase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public RepositoryModule_ProvidesConfigRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ConfigRepositoryFirebase get() {
    // Providers are resolved in the order Context, Gson, AppSettings, and AppSettings in turn
    // pulls its own Context and LanguageHelper.
    return providesConfigRepository(module, contextProvider.get(), gsonProvider.get(), appSettingsProvider.get());
  }

  public static RepositoryModule_ProvidesConfigRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppSettings> appSettingsProvider) {
    return new RepositoryModule_ProvidesConfigRepositoryFactory(module, contextProvider, gsonProvider, appSettingsProvider);
  }

  public static ConfigRepositoryFirebase providesConfigRepository(RepositoryModule instance, Context context, Gson gson, AppSettings appSettings) {
    // A null repository from the module is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(context, gson, appSettings));
  }
}
