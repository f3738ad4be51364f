/*
 * Analytics event that records one translation with its text length and the number of target
 * languages.
 */
package com.zenvafen.tripletranslator.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvafen.analytics.Event

class NumberTotalTranslationsEvent(
    translationLength: Int,
    private val languagesCount: Int
) : Event {
    override val key: String = "number_total_translations"
    /**
     * Both values go into the bundle as ints under fixed keys.
     */
    override val params: Bundle = bundleOf(
        "translation_length" to translationLength,
        "translation_languages" to languagesCount
    )
}
