/*
 * Dagger factory that builds a CloudVision client through OcrModule from a Context and a
 * VisionRequestInitializer. The module and both providers are fixed at construction, and create is
 * only a static route to that constructor. Each get() pulls values from the two providers and
 * hands them to the static providesCloudVision, which calls the module method and rejects a null
 * result.
 */
package com.zenvafen.tripletranslator.ocr;

import android.content.Context;

import com.google.api.services.vision.v1.VisionRequestInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OcrModule_ProvidesCloudVisionFactory implements Factory<CloudVision> {
  private final OcrModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VisionRequestInitializer> requestInitializerProvider;

  public OcrModule_ProvidesCloudVisionFactory(OcrModule module,
      Provider<Context> contextProvider,
      Provider<VisionRequestInitializer> requestInitializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestInitializerProvider = requestInitializerProvider;
  }

  @Override
  public CloudVision get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // initializer provider; whether either returns a new object depends on how that provider is
    // bound.
    return providesCloudVision(module, contextProvider.get(), requestInitializerProvider.get());
  }

  public static OcrModule_ProvidesCloudVisionFactory create(OcrModule module,
      Provider<Context> contextProvider,
      Provider<VisionRequestInitializer> requestInitializerProvider) {
    return new OcrModule_ProvidesCloudVisionFactory(module, contextProvider, requestInitializerProvider);
  }

  public static CloudVision providesCloudVision(OcrModule instance, Context context,
      VisionRequestInitializer requestInitializer) {
    // checkNotNullFromProvides throws a NullPointerException, so a null CloudVision never reaches
    // the activity that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesCloudVision(context, requestInitializer));
  }
}
