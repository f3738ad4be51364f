/*
 * Keeps a per-prefix flag in SharedPreferences saying whether fetched config still awaits
 * activation; it reads true until something writes it.
 */
package com.zenvafen.tripletranslator.data.config.app

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean

class RemoteConfig(prefs: SharedPreferences, prefix: String) {
  var pendingActivation: Boolean by SharedPreferencesCacheDelegateBoolean(
    prefs,
    key = "$prefix:k_pending_activation",
    default = true
  )
}
