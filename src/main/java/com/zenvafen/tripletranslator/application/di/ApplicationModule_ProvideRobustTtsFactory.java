/*
 * Produces RobustTts by passing a Context, resolved from its provider at call time, to
 * ApplicationModule.provideRobustTts; the factory itself holds no RobustTts.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.sellevex.sound.tts.failover.RobustTts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RobustTts from ApplicationModule.provideRobustTts. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideRobustTtsFactory implements Factory<RobustTts> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the references; no Context is fetched until get() runs.
   */
  public ApplicationModule_ProvideRobustTtsFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RobustTts get() {
    return provideRobustTts(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRobustTtsFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRobustTtsFactory(module, contextProvider);
  }

  public static RobustTts provideRobustTts(ApplicationModule instance, Context context) {
    // A null from the module raises NullPointerException through checkNotNullFromProvides rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRobustTts(context));
  }
}
