/*
 * Dagger members injector that fills the cloudVision field of an OcrActivity that already exists,
 * rather than passing it to a constructor. injectMembers fetches a CloudVision from the provider
 * and hands it to the static injectCloudVision, which writes the field directly and can also be
 * called with a value supplied by hand.
 */
package com.zenvafen.tripletranslator.ocr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OcrActivity_MembersInjector implements MembersInjector<OcrActivity> {
  private final Provider<CloudVision> cloudVisionProvider;

  public OcrActivity_MembersInjector(Provider<CloudVision> cloudVisionProvider) {
    this.cloudVisionProvider = cloudVisionProvider;
  }

  public static MembersInjector<OcrActivity> create(Provider<CloudVision> cloudVisionProvider) {
    return new OcrActivity_MembersInjector(cloudVisionProvider);
  }

  @Override
  public void injectMembers(OcrActivity instance) {
    injectCloudVision(instance, cloudVisionProvider.get());
  }

  public static void injectCloudVision(OcrActivity instance, CloudVision cloudVision) {
    instance.cloudVision = cloudVision;
  }
}
