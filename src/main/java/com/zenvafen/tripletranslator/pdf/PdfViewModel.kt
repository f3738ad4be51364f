/*
 * Renders every page of a PDF file into a bitmap with Pdfium on an IO thread, streams the bitmaps
 * to the UI one by one and keeps them so that a chosen page can later be saved as a PNG.
 * getPagesLikeImages builds an Observable that opens the file, emits one bitmap per page in page
 * order and closes the document. initPdfPagesGallery subscribes to it, stores each bitmap in
 * allPages and republishes it as newPage. On completion it posts LOADED and allPagesAreShowed.
 * Because allPages fills in emission order, a gallery position is also its index for
 * getImageSelected.
 */
package com.zenvafen.tripletranslator.pdf

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.zenvafen.tripletranslator.Event
import com.zenvafen.tripletranslator.LoadingState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class PdfViewModel(private val context: Context) : ViewModel() {

    private lateinit var pdfiumCore: PdfiumCore
    private lateinit var pdfDocument: PdfDocument

    private val _newPage = MutableLiveData<Bitmap>()
    private val _allPagesAreShowed = MutableLiveData<Event<Boolean>>()
    private val _loadingState = MutableLiveData<LoadingState>()
    private val _selectionConfirmed = MutableLiveData<Event<Boolean>>()

    private val disposables = CompositeDisposable()
    /**
     * Holds every rendered page, in emission order, for the ViewModel's lifetime.
     */
    private val allPages = mutableListOf<Bitmap>()


    fun getNewPage(): LiveData<Bitmap> = _newPage
    fun getAllPagesAreShowed(): LiveData<Event<Boolean>> = _allPagesAreShowed
    fun getLoadingState(): LiveData<LoadingState> = _loadingState
    fun getSelectionConfirmed(): LiveData<Event<Boolean>> = _selectionConfirmed

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun getPagesLikeImages(uri: String): Observable<Bitmap> {
        return Observable.create {
            pdfiumCore = PdfiumCore(context)
            try {
                // uri is used as a plain file path. openFile reports a missing file through the
                // emitter and returns null, so newDocument throws and the catch below ends quietly.
                pdfDocument = pdfiumCore.newDocument(openFile(File(uri), it))
                val pageCount = pdfiumCore.getPageCount(pdfDocument)
                // With pageCount 0 the range 0..-1 is empty, so the Observable completes without
                // emitting anything.
                for (i in 0..pageCount - 1) {
                    pdfiumCore.openPage(pdfDocument, i)

                    val width = pdfiumCore.getPageWidthPoint(pdfDocument, i)
                    val height = pdfiumCore.getPageHeightPoint(pdfDocument, i)
                    // The page size in points is used directly as the pixel size. A 600 by 800
                    // point page gives a 600x800 ARGB_8888 bitmap of 600*800*4 = 1,920,000 bytes.
                    val bmp = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                    )
                    pdfiumCore.renderPageBitmap(pdfDocument, bmp, i, 0, 0, width, height)
                    it.onNext(bmp)
                }

                // The document is closed here on success and in the catch on failure.
                pdfiumCore.closeDocument(pdfDocument)
                it.onComplete()
            } catch (e: Exception) {
                // isInitialized covers a failure that happens before any document was assigned.
                if (this::pdfDocument.isInitialized) pdfiumCore.closeDocument(pdfDocument)
                // openFile may have reported a missing file already; tryOnError sends no second error.
                it.tryOnError(e)
            }
        }
    }

    private fun openFile(file: File, emitter: ObservableEmitter<Bitmap>): ParcelFileDescriptor? {
        var fd: ParcelFileDescriptor? = null
        try {
            // Only FileNotFoundException is caught; any other exception from open reaches the
            // catch in getPagesLikeImages.
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: FileNotFoundException) {
            emitter.onError(e)
        }

        return fd
    }

    fun initPdfPagesGallery(uri: String) {
        _loadingState.postValue(LoadingState.LOADING)
        disposables.add(getPagesLikeImages(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it != null) {
                        allPages.add(it)
                    }
                    // Delivered on the main thread: setValue hands on every page, where postValue
                    // would keep only the last of those that arrive together.
                    _newPage.value = it
                }, {
                    // On error, allPagesAreShowed is never posted, so the gallery that waits for
                    // it is not built.
                    _loadingState.postValue(LoadingState.ERROR)
                    Timber.e(it)
                }, {
                    _loadingState.postValue(LoadingState.LOADED)
                    _allPagesAreShowed.postValue(Event(true))
                })
        )
    }

    fun confirmSelection() {
        _selectionConfirmed.postValue(Event(true))
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside allPages. Each call writes the same
     * temp.png in the external cache, replacing the previous page, and PNG ignores the quality
     * value 100. A write failure is only logged, and the path is still returned.
     */
    fun getImageSelected(page: Int): File {
        val pdfPage = allPages[page]
        val pathSample = File(context.externalCacheDir, "temp.png")

        try {
            val stream = FileOutputStream(pathSample)
            pdfPage.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            Timber.e(e)
        }

        return pathSample
    }

    /**
     * Always builds PdfViewModel with the stored context, whatever modelClass is requested.
     */
    class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PdfViewModel(context) as T
        }
    }
}
