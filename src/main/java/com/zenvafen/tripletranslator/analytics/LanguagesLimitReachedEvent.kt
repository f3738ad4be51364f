/*
 * Analytics event for reaching the language limit; it has a fixed key and an empty parameter
 * bundle.
 */
package com.zenvafen.tripletranslator.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvafen.analytics.Event

class LanguagesLimitReachedEvent : Event {
    override val key: String = "languages_limit_reached"
    override val params: Bundle = bundleOf()
}
