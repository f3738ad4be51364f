/*
 * Analytics event logged when the character limit is reached, with the text length as its only
 * parameter.
 */
package com.zenvafen.tripletranslator.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvafen.analytics.Event

class CharactersLimitReachedEvent(length: Int) : Event {
    override val key: String = "characters_limit_reached"
    /**
     * For example, a length of 5000 gives a bundle with "length" set to 5000.
     */
    override val params: Bundle = bundleOf(
        "length" to length
    )
}
