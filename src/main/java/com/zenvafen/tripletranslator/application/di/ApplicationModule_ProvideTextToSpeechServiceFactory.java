/*
 * Builds the TextToSpeechService from five inputs: a Context, LanguageHelper, the Microsoft
 * translator client, TTSLanguageHelper and RobustTts. get() resolves them in that order and passes
 * them to ApplicationModule.provideTextToSpeechService. Three of those inputs come from the
 * sibling factories in this package, and each of those three also takes a Context, so a single
 * get() can request a Context several times.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.sellevex.sound.tts.TextToSpeechService;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TextToSpeechService from ApplicationModule.provideTextToSpeechService. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTextToSpeechServiceFactory implements Factory<TextToSpeechService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  private final Provider<TTSLanguageHelper> tTSLanguageHelperProvider;

  private final Provider<RobustTts> robustTtsProvider;

  /**
   * Keeps only provider references; no speech engine or translator is created until get() runs.
   */
  public ApplicationModule_ProvideTextToSpeechServiceFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider, Provider<TTSLanguageHelper> tTSLanguageHelperProvider, Provider<RobustTts> robustTtsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
    this.tTSLanguageHelperProvider = tTSLanguageHelperProvider;
    this.robustTtsProvider = robustTtsProvider;
  }

  @Override
  public TextToSpeechService get() {
    // A failure in any of the five providers, for example a RobustTts that cannot be built, stops
    // get() before the module is called.
    return provideTextToSpeechService(module, contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceV3Provider.get(), tTSLanguageHelperProvider.get(), robustTtsProvider.get());
  }

  public static ApplicationModule_ProvideTextToSpeechServiceFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider, Provider<TTSLanguageHelper> tTSLanguageHelperProvider, Provider<RobustTts> robustTtsProvider) {
    return new ApplicationModule_ProvideTextToSpeechServiceFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceV3Provider, tTSLanguageHelperProvider, robustTtsProvider);
  }

  public static TextToSpeechService provideTextToSpeechService(ApplicationModule instance, Context context, LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3, TTSLanguageHelper tTSLanguageHelper, RobustTts robustTts) {
    // checkNotNullFromProvides makes a null service fail right here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTextToSpeechService(context, languageHelper, microsoftTranslatorServiceV3, tTSLanguageHelper, robustTts));
  }
}
