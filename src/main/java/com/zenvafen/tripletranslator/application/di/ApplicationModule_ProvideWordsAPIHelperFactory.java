/*
 * Returns the WordsAPIHelper built by the no-argument ApplicationModule.provideWordsAPIHelper, so
 * this factory needs only the module. The SynonymsHelper factory takes this helper as one of its
 * five inputs.
 */
package com.zenvafen.tripletranslator.application.di;

import com.zenvafen.helper.wordsapi.WordsAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a WordsAPIHelper from ApplicationModule.provideWordsAPIHelper. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideWordsAPIHelperFactory implements Factory<WordsAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWordsAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WordsAPIHelper get() {
    return provideWordsAPIHelper(module);
  }

  public static ApplicationModule_ProvideWordsAPIHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWordsAPIHelperFactory(module);
  }

  public static WordsAPIHelper provideWordsAPIHelper(ApplicationModule instance) {
    // Throws NullPointerException when the module returns null, so SynonymsHelper never receives a
    // null helper from here.
    return Preconditions.checkNotNullFromProvides(instance.provideWordsAPIHelper());
  }
}
