/*
 * Shows a page image in a crop view, lets the user confirm an area, runs OCR on the cropped image
 * and returns the text as the activity result. It requires a Uri under PAGE_SELECTED and a
 * language string under FROM_LANGUAGE, and cancels without them. Injection must run before
 * viewModel is first read, because the lazy factory uses cloudVision.
 */
package com.zenvafen.tripletranslator.ocr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.application.App
import com.zenvafen.tripletranslator.databinding.ActivityOcrBinding
import javax.inject.Inject

class OcrActivity : AppCompatActivity() {

    companion object {
        /**
         * These keys name the intent extras the caller supplies and the result extra read back,
         * and OCR_ACTIVITY_REQUEST is the request code callers use.
         */
        const val PAGE_SELECTED_KEY = "PAGE_SELECTED"
        const val FROM_LANGUAGE_KEY = "FROM_LANGUAGE"
        const val OCR_TEXT_RESULT_KEY = "OCR_TEXT_RESULT"
        const val OCR_ACTIVITY_REQUEST = 1003
    }

    @Inject
    lateinit var cloudVision: CloudVision
    private val viewModel: OcrViewModel by lazy {
        ViewModelProviders.of(this, OcrViewModel.ViewModelFactory(cloudVision)).get(OcrViewModel::class.java)
    }
    /**
     * The layout is inflated on the first access to binding, which happens in initCropView, not
     * directly in onCreate.
     */
    private val binding: ActivityOcrBinding by lazy {
        DataBindingUtil.setContentView<ActivityOcrBinding>(this, R.layout.activity_ocr).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
    }
    private lateinit var pageSelected: Uri
    private lateinit var fromLanguage: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dagger fills cloudVision here, so this must come before init() touches the view model.
        App.getApplicationComponent().plus(OcrModule()).inject(this)

        val pageSelected = intent.getParcelableExtra<Uri>(PAGE_SELECTED_KEY)
        val fromLanguage = intent.getStringExtra(FROM_LANGUAGE_KEY)

        // Missing extras end the screen with RESULT_CANCELED and skip init(), so the lateinit
        // fields are never read unset.
        if (pageSelected != null && fromLanguage != null) {
            this.pageSelected = pageSelected
            this.fromLanguage = fromLanguage
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

         init()
    }

    private fun init() {
        initObservers()
        initCropView(fromLanguage, pageSelected)
    }

    private fun initObservers() {
        // Every OCR result ends the screen with RESULT_OK and the text under OCR_TEXT_RESULT_KEY.
        viewModel.getOcrResultText().observe(this, Observer {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra(OCR_TEXT_RESULT_KEY, it) })
            finish()
        })

        viewModel.getOcrAreaConfirmed().observe(this) { event ->
            event.contentIfNotHandle?.let {
                // Only a true value starts the crop, and the crop's output arrives in the listener
                // set in initCropView.
                if (it == true) {
                    binding.cropImageView.croppedImageAsync()
                }
            }
        }
    }

    private fun initCropView(fromLanguage: String, pageSelected: Uri) {
        binding.cropImageView.apply {
            setImageUriAsync(pageSelected)
            isShowCropOverlay = true
            // The cropped image's Uri is sent to processOcr, and a null uriContent is ignored, so
            // no OCR runs.
            setOnCropImageCompleteListener { _, result ->
                result.uriContent?.let  { viewModel.processOcr(fromLanguage, it) }
            }
        }
    }
}
