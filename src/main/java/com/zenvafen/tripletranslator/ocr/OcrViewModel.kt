/*
 * Runs text recognition on a page image through CloudVision off the main thread and exposes
 * progress, the recognized text and a one-shot area-confirmation signal as LiveData. processOcr
 * posts LOADING, then LOADED plus the text or ERROR, and keeps its subscription in a
 * CompositeDisposable that onCleared clears.
 */
package com.zenvafen.tripletranslator.ocr

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvafen.tripletranslator.Event
import com.zenvafen.tripletranslator.LoadingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OcrViewModel(private val cloudVision: CloudVision) : ViewModel() {

    private val _ocrResultText = MutableLiveData<String>()
    private val _loadingState = MutableLiveData<LoadingState>()
    private val _ocrAreaConfirmed = MutableLiveData<Event<Boolean>>()
    private val disposables = CompositeDisposable()

    fun getOcrResultText(): LiveData<String> = _ocrResultText
    fun getLoadingState(): LiveData<LoadingState> = _loadingState
    fun getOcrAreaConfirmed(): LiveData<Event<Boolean>> = _ocrAreaConfirmed

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun processOcr(fromLanguage: String, pageUri: Uri) {
        // LOADING is posted before subscribing, so observers see it ahead of the LOADED or ERROR
        // that the same call produces.
        _loadingState.postValue(LoadingState.LOADING)
        disposables.add(cloudVision.doOcr(pageUri, fromLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Text is posted only on success; on error the previous text stays and only
                    // the state changes.
                    _loadingState.postValue(LoadingState.LOADED)
                    _ocrResultText.postValue(it)
                }, {
                    _loadingState.postValue(LoadingState.ERROR)
                    Timber.e(it)
                })
        )
    }

    fun confirmOcrArea() {
        _ocrAreaConfirmed.postValue(Event(true))
    }

    /**
     * Ignores modelClass and always returns an OcrViewModel built with the given CloudVision.
     */
    class ViewModelFactory(private val cloudVision: CloudVision) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OcrViewModel(cloudVision) as T
        }
    }
}
