/*
 * Stand-in for the maker's premium library (com.sellevex.premium.launcher.PanelCreator): builds a
 * premium panel, as a Fragment or as an Intent, from its parameters. See README "Stand-ins".
 */
package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

interface PanelCreator {
    val debug: Boolean

    fun nextPanel(parameters: Parameters): Parameters?

    @Throws(CreationException::class)
    fun createFragmentChecked(parameters: Parameters): Fragment

    @Throws(CreationException::class)
    fun createIntentChecked(context: Context, parameters: Parameters): Intent

    data class Parameters(val panelId: String, val data: Bundle? = null)

    sealed class CreationException(message: String) : Exception(message) {
        class PanelNotFound(val parameters: Parameters) : CreationException("Panel not found: ${parameters.panelId}")
        class ProductIdsNotFound(val productIds: List<String>) : CreationException("Products not found: $productIds")
    }
}
