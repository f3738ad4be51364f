/*
 * Returns the TalkaoAPIHelper built by the no-argument ApplicationModule.provideTalkaoAPIHelper,
 * so this factory needs nothing but the module. The SynonymsHelper factory consumes this helper.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.helper.talkaoapi.TalkaoAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TalkaoAPIHelper from ApplicationModule.provideTalkaoAPIHelper. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTalkaoAPIHelperFactory implements Factory<TalkaoAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTalkaoAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TalkaoAPIHelper get() {
    return provideTalkaoAPIHelper(module);
  }

  public static ApplicationModule_ProvideTalkaoAPIHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTalkaoAPIHelperFactory(module);
  }

  public static TalkaoAPIHelper provideTalkaoAPIHelper(ApplicationModule instance) {
    // Throws NullPointerException if the module returns null, which keeps the binding non-null for
    // SynonymsHelper and any other consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideTalkaoAPIHelper());
  }
}
