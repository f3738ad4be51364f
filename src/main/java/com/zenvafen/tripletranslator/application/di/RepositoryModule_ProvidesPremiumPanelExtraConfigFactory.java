/*
 * Supplies PremiumPanelExtraConfig by passing a ConfigRepositoryFirebase, resolved on each get(),
 * to RepositoryModule.providesPremiumPanelExtraConfig. ConfigRepositoryFirebase itself implements
 * PremiumPanelExtraConfig, and its getInsistencePanelConfig reads none of the config values.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase;
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PremiumPanelExtraConfig from RepositoryModule.providesPremiumPanelExtraConfig. Each get() asks the module again.
 */
public final class RepositoryModule_ProvidesPremiumPanelExtraConfigFactory implements Factory<PremiumPanelExtraConfig> {
  private final RepositoryModule module;

  /**
   * The repository is requested on every get(), so building this config first builds or fetches
   * the repository together with its Context, Gson and AppSettings.
   */
  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(RepositoryModule module, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PremiumPanelExtraConfig get() {
    return providesPremiumPanelExtraConfig(module, configRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesPremiumPanelExtraConfigFactory create(RepositoryModule module, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(module, configRepositoryProvider);
  }

  public static PremiumPanelExtraConfig providesPremiumPanelExtraConfig(RepositoryModule instance, ConfigRepositoryFirebase configRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumPanelExtraConfig(configRepository));
  }
}
