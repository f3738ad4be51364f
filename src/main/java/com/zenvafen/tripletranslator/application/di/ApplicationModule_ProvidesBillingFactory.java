/*
 * Supplies Billing objects to the dependency graph by delegating every get() call to the held
 * ApplicationModule's providesBilling method.
 */
package com.zenvafen.tripletranslator.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class ApplicationModule_ProvidesBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {  
    // A null from providesBilling is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providesBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Billing> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesBillingFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesBilling()}. */
  public static Billing proxyProvidesBilling(ApplicationModule instance) {
    // Unlike get(), this static path calls the module directly and applies no null check.
    return instance.providesBilling();
  }
}
