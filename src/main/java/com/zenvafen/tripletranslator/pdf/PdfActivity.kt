/*
 * Shows the pages of a PDF as a zoomable gallery, lets the user pick one and sends it to
 * OcrActivity, then passes the recognized text back to its own caller. onCreate reads the PDF path
 * and source language from the extras. init then prepares the gallery builder, registers observers
 * and only then starts page rendering in PdfViewModel. Each rendered bitmap is added to the
 * builder, and the completion event builds the gallery. A confirmed selection saves the current
 * page to a file and starts OcrActivity for a result.
 */
package com.zenvafen.tripletranslator.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.databinding.ActivityPdfBinding
import com.zenvafen.tripletranslator.ocr.OcrActivity
import com.veinhorn.scrollgalleryview.MediaInfo
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.builder.GalleryBuilder
import com.veinhorn.scrollgalleryview.builder.GallerySettings
import com.veinhorn.scrollgalleryview.loader.DefaultImageLoader

class PdfActivity : AppCompatActivity() {

    companion object {
        const val PDF_URI_KEY = "PDF_URI"
        const val FROM_LANGUAGE_KEY = "FROM_LANGUAGE"
        const val TEXT_RESULT_KEY = "TEXT_RESULT"
        const val PDF_ACTIVITY_REQUEST = 1002
    }

    /**
     * The layout is inflated and set as content only on first access, which happens in
     * initScrollGallery. This access also forces creation of viewModel for data binding.
     */
    private val binding: ActivityPdfBinding by lazy {
        DataBindingUtil.setContentView<ActivityPdfBinding>(this, R.layout.activity_pdf).apply {
            lifecycleOwner = this@PdfActivity
            viewModel = this@PdfActivity.viewModel
        }
    }

    private val viewModel: PdfViewModel by lazy {
        ViewModelProviders.of(
                this,
                PdfViewModel.ViewModelFactory(this@PdfActivity)
        )[PdfViewModel::class.java]
    }
    private lateinit var scrollGalleryView: ScrollGalleryView
    private lateinit var galleryBuilder: GalleryBuilder
    private lateinit var fromLanguage: String
    private lateinit var pdfUri: String

    private fun goToCropImage(pageSelected: Uri) {
        val intent = Intent(this, OcrActivity::class.java)
        intent.putExtra("PAGE_SELECTED", pageSelected)
        intent.putExtra("FROM_LANGUAGE", fromLanguage)
        // OCR_ACTIVITY_REQUEST must match the request code checked in onActivityResult.
        startActivityForResult(intent, OcrActivity.OCR_ACTIVITY_REQUEST)
    }

    private fun init() {
        // initScrollGallery must come first, because the newPage observer adds to the lateinit
        // galleryBuilder.
        initScrollGallery()
        initObservers()
        viewModel.initPdfPagesGallery(pdfUri)
    }

    private fun initObservers() {
        viewModel.getNewPage().observe(this, Observer {
            galleryBuilder.add(MediaInfo.mediaLoader(DefaultImageLoader(it)))
        })

        // Building waits for the completion event, so the gallery holds every rendered page.
        viewModel.getAllPagesAreShowed().observe(this, Observer {
            if (it.getContentIfNotHandle() == true) {
                scrollGalleryView = galleryBuilder.build()
                scrollGalleryView.showThumbnails()
            }
        })

        viewModel.getSelectionConfirmed().observe(this, Observer {
            if(it.getContentIfNotHandle() == true) {
                processSelectedPage()
            }
        })
    }

    private fun initScrollGallery() {
        galleryBuilder = ScrollGalleryView
                .from(binding.scrollGalleryViewPages)
                .settings(
                        GallerySettings.from(supportFragmentManager)
                                .thumbnailSize(100)
                                .enableZoom(true)
                                .build()
                )
    }

    private fun processSelectedPage() {
        // The pager position indexes the view model's page list directly, because pages were added
        // to the builder in the order they were stored. For example, the third page shown is
        // position 2 and maps to allPages[2].
        val pageSelectedPosition = binding.scrollGalleryViewPages.viewPager.currentItem
        val pageSelectedFile = viewModel.getImageSelected(pageSelectedPosition)
        val pageSelectedUri = Uri.fromFile(pageSelectedFile)

        goToCropImage(pageSelectedUri)
    }

    private fun returnWithResult(data: Intent) {
        val returnIntent = Intent()
        // If OcrActivity returned no OCR_TEXT_RESULT extra, the text extra put here is null.
        returnIntent.putExtra(TEXT_RESULT_KEY, data.getStringExtra("OCR_TEXT_RESULT"))
        setResult(Activity.RESULT_OK, returnIntent)
        this@PdfActivity.finish()
    }

    private fun returnWithoutResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. A cancel or missing data from OCR finishes this screen
        // with RESULT_CANCELED, so the caller learns of the cancel.
        if (requestCode == OcrActivity.OCR_ACTIVITY_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                returnWithResult(data)
            } else {
                returnWithoutResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extrasPdfUri = intent.getStringExtra(PDF_URI_KEY)
        val extrasFromLanguage = intent.getStringExtra(FROM_LANGUAGE_KEY)
        // Both extras must be present for either field to be set.
        if (extrasPdfUri != null && extrasFromLanguage != null) {
            pdfUri = extrasPdfUri
            fromLanguage = extrasFromLanguage
        }

        init()
    }
}
