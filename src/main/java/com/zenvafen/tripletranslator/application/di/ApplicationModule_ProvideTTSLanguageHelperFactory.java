/*
 * Supplies TTSLanguageHelper by passing ApplicationModule.provideTTSLanguageHelper a Context
 * pulled from its provider at call time. The TextToSpeechService factory takes this helper as one
 * of its inputs.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TTSLanguageHelper from ApplicationModule.provideTTSLanguageHelper. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTTSLanguageHelperFactory implements Factory<TTSLanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTTSLanguageHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSLanguageHelper get() {
    return provideTTSLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTTSLanguageHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTTSLanguageHelperFactory(module, contextProvider);
  }

  public static TTSLanguageHelper provideTTSLanguageHelper(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so a missing
    // helper shows up here.
    return Preconditions.checkNotNullFromProvides(instance.provideTTSLanguageHelper(context));
  }
}
