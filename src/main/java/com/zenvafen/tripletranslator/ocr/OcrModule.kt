/*
 * Supplies the OCR screen's Cloud Vision dependencies in one activity scope. Its providers chain:
 * the named key string feeds the request initializer, and the initializer and context build the
 * CloudVision instance.
 */
package com.zenvafen.tripletranslator.ocr

import android.content.Context
import com.google.api.services.vision.v1.VisionRequest
import com.google.api.services.vision.v1.VisionRequestInitializer
import com.zenvafen.helper.Helper
import com.zenvafen.tripletranslator.dagger.DaggerScope
import dagger.Module
import dagger.Provides
import java.io.IOException
import javax.inject.Named

@Module
class OcrModule {

    companion object{
        private const val CLOUD_VISION_API_KEY_PARAM = "cloud_vision_api_key"
    }

    /**
     * Provides the Cloud Vision API key as it appears in the source, bound under the
     * cloud_vision_api_key name.
     */
    @Provides
    @DaggerScope.ActivityScope
    @Named(CLOUD_VISION_API_KEY_PARAM)
    fun providesCloudVisionApiKey(): String = "YOUR_CLOUD_VISION_API_KEY"

    @Provides
    @DaggerScope.ActivityScope
    fun providesVisionRequestInitializer(context: Context, @Named(CLOUD_VISION_API_KEY_PARAM) cloudVisionKey: String): VisionRequestInitializer{
        // Before each request, super applies the API key, then the X-Android-Package header gets
        // the app's package name and X-Android-Cert gets the value from Helper.getSignature.
        return object : VisionRequestInitializer(cloudVisionKey) {
            @Throws(IOException::class)
            override fun initializeVisionRequest(request: VisionRequest<*>) {
                super.initializeVisionRequest(request)
                val packageName = context.packageName
                request.requestHeaders.set("X-Android-Package", packageName)
                val sig = Helper.getSignature(context)
                request.requestHeaders.set("X-Android-Cert", sig)
            }
        }
    }

    @Provides
    @DaggerScope.ActivityScope
    fun providesCloudVision(context: Context, requestInitializer: VisionRequestInitializer): CloudVision = CloudVision(context,requestInitializer)
}
