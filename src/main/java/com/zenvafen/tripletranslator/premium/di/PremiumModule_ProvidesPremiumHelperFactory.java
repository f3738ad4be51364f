/*
 * Dagger factory that builds a PremiumHelper through PremiumModule from a PremiumPanelExtraConfig
 * and a ProductsManager. The module and both providers are fixed at construction, and create only
 * forwards to that constructor. Each get() queries both providers and passes their values to the
 * static providesPremiumHelper, which calls the module method and throws a NullPointerException on
 * a null result.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  private final Provider<PremiumPanelExtraConfig> extraConfigProvider;

  private final Provider<ProductsManager> productsManagerProvider;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    this.module = module;
    this.extraConfigProvider = extraConfigProvider;
    this.productsManagerProvider = productsManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    // The extra config provider is called before the products manager provider, matching the order
    // of the module's parameters.
    return providesPremiumHelper(module, extraConfigProvider.get(), productsManagerProvider.get());
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module, extraConfigProvider, productsManagerProvider);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance,
      PremiumPanelExtraConfig extraConfig, ProductsManager productsManager) {
    // A null PremiumHelper from the module throws here instead of reaching the code that injects
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumHelper(extraConfig, productsManager));
  }
}
