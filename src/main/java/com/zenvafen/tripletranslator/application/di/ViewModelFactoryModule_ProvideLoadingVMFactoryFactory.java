/*
 * Builds the LoadingVMFactory from a PremiumHelper and the config repository via
 * ViewModelFactoryModule.provideLoadingVMFactory. get() resolves the PremiumHelper first, then
 * ConfigRepositoryFirebase, and passes both on. Nothing here calls the repository's awaitInit, so
 * the repository reaches the view-model factory in whatever state its provider left it, possibly
 * before awaitInit has run.
 */
package com.zenvafen.tripletranslator.application.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase;
import com.zenvafen.tripletranslator.loading.LoadingVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LoadingVMFactory from ViewModelFactoryModule.provideLoadingVMFactory. Each get() asks the module again.
 */
public final class ViewModelFactoryModule_ProvideLoadingVMFactoryFactory implements Factory<LoadingVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * This is the concrete repository type, the same one the PremiumPanelExtraConfig factory
   * consumes.
   */
  private final Provider<ConfigRepositoryFirebase> configRepositoryFirebaseProvider;

  /**
   * Only stores references; neither the PremiumHelper nor the repository is created until get()
   * runs.
   */
  public ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<ConfigRepositoryFirebase> configRepositoryFirebaseProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.configRepositoryFirebaseProvider = configRepositoryFirebaseProvider;
  }

  @Override
  public LoadingVMFactory get() {
    return provideLoadingVMFactory(module, premiumHelperProvider.get(), configRepositoryFirebaseProvider.get());
  }

  public static ViewModelFactoryModule_ProvideLoadingVMFactoryFactory create(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<ConfigRepositoryFirebase> configRepositoryFirebaseProvider) {
    return new ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(module, premiumHelperProvider, configRepositoryFirebaseProvider);
  }

  public static LoadingVMFactory provideLoadingVMFactory(ViewModelFactoryModule instance, PremiumHelper premiumHelper, ConfigRepositoryFirebase configRepositoryFirebase) {
    // Rejects a null view-model factory with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingVMFactory(premiumHelper, configRepositoryFirebase));
  }
}
