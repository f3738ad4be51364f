/*
 * Builds SynonymsHelper from five collaborators: the Translator, LanguageHelper, the words-API and
 * Talkao-API helpers, and the Rx Talkao client. get() resolves the five providers in that fixed
 * order and passes the results straight to ApplicationModule.provideSynonymsHelper, so the helper
 * is wired to whatever instances those providers return, shared or new. The Translator and Rx
 * client providers take inputs of their own from the factories in this package, so one get() here
 * may build a chain of objects.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.TalkaoAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SynonymsHelper from ApplicationModule.provideSynonymsHelper. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideSynonymsHelperFactory implements Factory<SynonymsHelper> {
  private final ApplicationModule module;

  private final Provider<Translator> translatorProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<WordsAPIHelper> wordsAPIHelperProvider;

  private final Provider<TalkaoAPIHelper> talkaoAPIHelperProvider;

  private final Provider<TalkaoApiClientRx> talkaoApiClientRxProvider;

  /**
   * Stores the six references and calls no provider, so construction stays cheap however heavy the
   * dependencies are.
   */
  public ApplicationModule_ProvideSynonymsHelperFactory(ApplicationModule module, Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider, Provider<WordsAPIHelper> wordsAPIHelperProvider, Provider<TalkaoAPIHelper> talkaoAPIHelperProvider, Provider<TalkaoApiClientRx> talkaoApiClientRxProvider) {
    this.module = module;
    this.translatorProvider = translatorProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.wordsAPIHelperProvider = wordsAPIHelperProvider;
    this.talkaoAPIHelperProvider = talkaoAPIHelperProvider;
    this.talkaoApiClientRxProvider = talkaoApiClientRxProvider;
  }

  @Override
  public SynonymsHelper get() {
    // If any provider throws, the later providers are not called and the module is never reached.
    return provideSynonymsHelper(module, translatorProvider.get(), languageHelperProvider.get(), wordsAPIHelperProvider.get(), talkaoAPIHelperProvider.get(), talkaoApiClientRxProvider.get());
  }

  public static ApplicationModule_ProvideSynonymsHelperFactory create(ApplicationModule module, Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider, Provider<WordsAPIHelper> wordsAPIHelperProvider, Provider<TalkaoAPIHelper> talkaoAPIHelperProvider, Provider<TalkaoApiClientRx> talkaoApiClientRxProvider) {
    return new ApplicationModule_ProvideSynonymsHelperFactory(module, translatorProvider, languageHelperProvider, wordsAPIHelperProvider, talkaoAPIHelperProvider, talkaoApiClientRxProvider);
  }

  public static SynonymsHelper provideSynonymsHelper(ApplicationModule instance, Translator translator, LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper, TalkaoAPIHelper talkaoAPIHelper, TalkaoApiClientRx talkaoApiClientRx) {
    // Rejects a null return from the module with NullPointerException, so callers of get() receive
    // either a helper or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSynonymsHelper(translator, languageHelper, wordsAPIHelper, talkaoAPIHelper, talkaoApiClientRx));
  }
}
