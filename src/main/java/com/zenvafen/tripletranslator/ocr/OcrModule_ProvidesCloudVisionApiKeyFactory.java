/*
 * Dagger factory that exposes the Cloud Vision API key String from OcrModule. Each get() goes
 * through the static providesCloudVisionApiKey, which calls the module method again and throws a
 * NullPointerException if it returns null, so a missing key fails at injection time.
 */
package com.zenvafen.tripletranslator.ocr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OcrModule_ProvidesCloudVisionApiKeyFactory implements Factory<String> {
  private final OcrModule module;

  public OcrModule_ProvidesCloudVisionApiKeyFactory(OcrModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesCloudVisionApiKey(module);
  }

  public static OcrModule_ProvidesCloudVisionApiKeyFactory create(OcrModule module) {
    return new OcrModule_ProvidesCloudVisionApiKeyFactory(module);
  }

  public static String providesCloudVisionApiKey(OcrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCloudVisionApiKey());
  }
}
