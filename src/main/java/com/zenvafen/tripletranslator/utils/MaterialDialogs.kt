/*
 * Builds MaterialDialog instances, shows each one before returning it, and leaves dismissal to the
 * caller.
 */
package com.zenvafen.tripletranslator.utils

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView

object MaterialDialogs {
    fun createColorSelector(
        context: Context,
        titleId: Int,
        colors: IntArray,
        subColors: Array<IntArray>?,
        listener: (Int) -> Unit
    ) : MaterialDialog {
        // The dialog argument of the selection callback is dropped, so the listener receives only
        // the chosen color int.
        return MaterialDialog(context)
            .title(titleId)
            .colorChooser(
                colors,
                subColors
            ) { _, color -> listener(color) }
            .apply { show() }
    }

    fun createCustomView(context: Context, view: View) : MaterialDialog {
        // The given view must not already have a parent, because the dialog attaches it as its
        // content.
        return MaterialDialog(context)
            .customView(view = view)
            .apply { show() }
    }
}
