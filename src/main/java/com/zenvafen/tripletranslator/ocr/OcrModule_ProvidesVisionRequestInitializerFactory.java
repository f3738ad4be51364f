/*
 * Dagger factory that builds a VisionRequestInitializer through OcrModule from a Context and an
 * API key String. The module and both providers are fixed at construction, and create only
 * forwards to that constructor. Each get() reads both providers again and passes their values to
 * the static providesVisionRequestInitializer, which calls the module and rejects a null result.
 */
package com.zenvafen.tripletranslator.ocr;

import android.content.Context;

import com.google.api.services.vision.v1.VisionRequestInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OcrModule_ProvidesVisionRequestInitializerFactory implements Factory<VisionRequestInitializer> {
  private final OcrModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the key string that reaches the module as cloudVisionKey; it is read again on every
   * get() and never stored here.
   */
  private final Provider<String> cloudVisionKeyProvider;

  public OcrModule_ProvidesVisionRequestInitializerFactory(OcrModule module,
      Provider<Context> contextProvider, Provider<String> cloudVisionKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudVisionKeyProvider = cloudVisionKeyProvider;
  }

  @Override
  public VisionRequestInitializer get() {
    return providesVisionRequestInitializer(module, contextProvider.get(), cloudVisionKeyProvider.get());
  }

  public static OcrModule_ProvidesVisionRequestInitializerFactory create(OcrModule module,
      Provider<Context> contextProvider, Provider<String> cloudVisionKeyProvider) {
    return new OcrModule_ProvidesVisionRequestInitializerFactory(module, contextProvider, cloudVisionKeyProvider);
  }

  public static VisionRequestInitializer providesVisionRequestInitializer(OcrModule instance,
      Context context, String cloudVisionKey) {
    // The module receives the context first and the key second; if it returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of returning an unusable
    // initializer.
    return Preconditions.checkNotNullFromProvides(instance.providesVisionRequestInitializer(context, cloudVisionKey));
  }
}
