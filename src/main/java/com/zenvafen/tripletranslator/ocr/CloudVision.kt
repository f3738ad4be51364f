/*
 * Runs text recognition on a stored picture through the Google Cloud Vision API as a chain of
 * RxJava Singles. doOcr loads the image from the Uri, JPEG-encodes it into a TEXT_DETECTION
 * request with an optional language hint, and wraps it in a batch of one. It then builds an
 * annotate call on a client configured with the injected request initializer, executes it, and
 * emits the trimmed text of the first annotation. No scheduler is set here, so the blocking bitmap
 * load and the network call run wherever the subscriber subscribes.
 */
package com.zenvafen.tripletranslator.ocr

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.vision.v1.Vision
import com.google.api.services.vision.v1.VisionRequestInitializer
import com.google.api.services.vision.v1.model.AnnotateImageRequest
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest
import com.google.api.services.vision.v1.model.Feature
import com.google.api.services.vision.v1.model.Image
import com.google.api.services.vision.v1.model.ImageContext
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import timber.log.Timber

class CloudVision(private val context: Context, private val requestInitializer: VisionRequestInitializer) {

    /**
     * Each flatMap starts only after the previous stage emits, and an error from any stage ends
     * the chain and reaches the subscriber.
     */
    fun doOcr(pictureUri: Uri, languageCode: String): Single<String> {
       return createRequest(pictureUri, languageCode)
            .flatMap { request -> batchAnnotateImagesRequest(request) }
            .flatMap { request -> annotate(request) }
            .flatMap { annotateRequest -> recognizeText(annotateRequest) }
    }

    private fun createRequest(pictureUri: Uri, languageCode: String): Single<AnnotateImageRequest> = Single.create { emitter ->
        val annotateImageRequest = AnnotateImageRequest()
        val image = Image()
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Reading the bitmap through the content resolver can throw IOException, which the
            // catch turns into an error on the Single.
            val bitmapImage: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, pictureUri)
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream) // Compress image to lower size.
            image.encodeContent(byteArrayOutputStream.toByteArray())
            annotateImageRequest.image = image
            // A single TEXT_DETECTION feature is requested, allowing up to 10 results.
            annotateImageRequest.features = object : ArrayList<Feature>() {
                init {
                    val textDetection = Feature()
                    textDetection.type = "TEXT_DETECTION"
                    textDetection.maxResults = 10
                    add(textDetection)
                }
            }

            // An empty code leaves imageContext unset, so the request carries no language hint.
            if (languageCode != "") {
                Timber.d("add hint: %s", languageCode)
                val imageContext = ImageContext().apply {
                    languageHints = ArrayList<String>().apply { add(languageCode) }
                }
                annotateImageRequest.imageContext = imageContext
            }else{
                Timber.d("don't add hint")
            }

            emitter.onSuccess(annotateImageRequest)
        } catch (e: IOException) {
            emitter.onError(e)
        }
    }

    /**
     * The batch holds exactly one request, which is why recognizeText can read responses[0].
     */
    private fun batchAnnotateImagesRequest(annotateImageRequest: AnnotateImageRequest) = Single.create<BatchAnnotateImagesRequest> { emitter ->
        emitter.onSuccess(BatchAnnotateImagesRequest().apply {
            requests = ArrayList<AnnotateImageRequest>().apply {
                add(annotateImageRequest)
            }
        })
    }

    private fun annotate(annotateImagesRequest: BatchAnnotateImagesRequest) = Single.create<Vision.Images.Annotate> { emitter ->
        val builder = Vision.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
        builder.setVisionRequestInitializer(requestInitializer)
        // The root URL can be overridden with the vision.url system property and falls back to the
        // public endpoint.
        builder.setRootUrl(System.getProperty("vision.url", "https://vision.googleapis.com/"))
        // annotate() only prepares the call; nothing goes over the network until execute() in
        // recognizeText.
        emitter.onSuccess(builder.build().images().annotate(annotateImagesRequest))
    }

    private fun recognizeText(annotateRequest: Vision.Images.Annotate) = Single.create<String> { emitter ->
        try {
            annotateRequest.setDisableGZipContent(true)
            Timber.d("created Cloud Vision request object, sending request")

            // This is a blocking HTTP call that throws IOException on transport or HTTP failures.
            val response = annotateRequest.execute()
            val textAnnotations = response.responses[0].textAnnotations
            // A null list means the service found no text, so the Single fails with an Error
            // instead of emitting an empty string.
            if(textAnnotations != null) {
                // The first annotation holds the whole detected text; trimming drops leading and
                // trailing characters up to space, so "  Hola\n" becomes "Hola".
                var message = textAnnotations[0].description!!.trim { it <= ' ' }
                Timber.d("return text: %s", message)
                emitter.onSuccess(message)
            }else{
                emitter.onError(Error("No existe texto reconocido"))
            }
        }catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }
}
