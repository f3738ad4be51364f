/*
 * Builds the Translator from a Context, LanguageHelper and four backends: the Microsoft, Google
 * and Naver translate services and the Rx Talkao client. get() resolves the six providers in that
 * order and hands the results to ApplicationModule.provideTranslator. Which backend the Translator
 * uses for a request is decided inside the Translator, not here. The Translator is itself an input
 * to the SynonymsHelper factory, so one SynonymsHelper get() may pull in this whole set of
 * services.
 */
package com.zenvafen.tripletranslator.application.di;

import android.content.Context;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Translator from ApplicationModule.provideTranslator. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideTranslatorFactory implements Factory<Translator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  /**
   * This is the same MicrosoftTranslatorServiceV3 type the TextToSpeechService factory consumes,
   * so both services depend on the Microsoft client binding.
   */
  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  private final Provider<GoogleTranslateService> googleTranslateServiceProvider;

  private final Provider<NaverTranslateService> naverTranslateServiceProvider;

  private final Provider<TalkaoApiClientRx> talkaoApiClientRxProvider;

  /**
   * Stores references only, so none of the backends is built when the factory is.
   */
  public ApplicationModule_ProvideTranslatorFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider, Provider<GoogleTranslateService> googleTranslateServiceProvider, Provider<NaverTranslateService> naverTranslateServiceProvider, Provider<TalkaoApiClientRx> talkaoApiClientRxProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
    this.googleTranslateServiceProvider = googleTranslateServiceProvider;
    this.naverTranslateServiceProvider = naverTranslateServiceProvider;
    this.talkaoApiClientRxProvider = talkaoApiClientRxProvider;
  }

  @Override
  public Translator get() {
    // Each provider is called once per get() in argument order. For example, an exception from the
    // Naver provider means the Talkao provider is never called and no Translator is built.
    return provideTranslator(module, contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceV3Provider.get(), googleTranslateServiceProvider.get(), naverTranslateServiceProvider.get(), talkaoApiClientRxProvider.get());
  }

  public static ApplicationModule_ProvideTranslatorFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider, Provider<GoogleTranslateService> googleTranslateServiceProvider, Provider<NaverTranslateService> naverTranslateServiceProvider, Provider<TalkaoApiClientRx> talkaoApiClientRxProvider) {
    return new ApplicationModule_ProvideTranslatorFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceV3Provider, googleTranslateServiceProvider, naverTranslateServiceProvider, talkaoApiClientRxProvider);
  }

  public static Translator provideTranslator(ApplicationModule instance, Context context, LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3, GoogleTranslateService googleTranslateService, NaverTranslateService naverTranslateService, TalkaoApiClientRx talkaoApiClientRx) {
    // A null Translator from the module becomes a NullPointerException here, so SynonymsHelper and
    // every other consumer get an instance or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTranslator(context, languageHelper, microsoftTranslatorServiceV3, googleTranslateService, naverTranslateService, talkaoApiClientRx));
  }
}
