/*
 * Analytics event whose parameter bundle is built by the caller and passed in unchanged.
 */
package com.zenvafen.tripletranslator.analytics

import android.os.Bundle
import com.zenvafen.analytics.Event

class LanguagesUsedEvent(override val params: Bundle) : Event {
    override val key: String = "languages_used"
}
