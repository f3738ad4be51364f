/*
 * Builds the Naver translator client by resolving a Gson instance from its provider on each get()
 * and passing it to ApplicationModule.provideNaverTranslateService. Only the module and the
 * provider are stored, so constructing the factory calls neither of them.
 */
package com.zenvafen.tripletranslator.application.di;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Naver translator client from ApplicationModule.provideNaverTranslateService. Each get() asks the module again.
 */
public final class ApplicationModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideNaverTranslateServiceFactory(ApplicationModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NaverTranslateService get() {
    return provideNaverTranslateService(module, gsonProvider.get());
  }

  public static ApplicationModule_ProvideNaverTranslateServiceFactory create(ApplicationModule module, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  public static NaverTranslateService provideNaverTranslateService(ApplicationModule instance, Gson gson) {
    // This static form can be called with an already-resolved Gson and applies the same non-null
    // check, throwing NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNaverTranslateService(gson));
  }
}
