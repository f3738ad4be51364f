/*
 * Stand-in for the maker's analytics library (com.zenvafen.analytics): one analytics event; log()
 * hands it to every sender planted in AnalyticsSender.
 */
package com.zenvafen.analytics

import android.os.Bundle
import com.zenvafen.analytics.events.AnalyticsSender

interface Event {
    val key: String
    val params: Bundle

    fun log() {
        AnalyticsSender.send(key, params)
    }
}
