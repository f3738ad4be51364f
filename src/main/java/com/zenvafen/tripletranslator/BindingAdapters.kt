/*
 * Shows the view while loading when showIfLoading is true, and only when not loading otherwise,
 * using GONE to hide it.
 */
package com.zenvafen.tripletranslator

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("loadingState", "showIfLoading")
fun View.showWithLoadingState(state: LoadingState?, show: Boolean) {
    visibility = if ((state == LoadingState.LOADING) == show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
