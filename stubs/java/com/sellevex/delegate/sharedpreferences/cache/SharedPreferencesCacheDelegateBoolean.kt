/*
 * Stand-in for the maker's delegate library (com.sellevex.delegate.sharedpreferences.cache): a
 * Boolean property kept in SharedPreferences under key, read once and then cached in memory.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesCacheDelegateBoolean(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: Boolean
) : ReadWriteProperty<Any?, Boolean> {
    private var cached: Boolean? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        cached ?: prefs.getBoolean(key, default).also { cached = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cached = value
        prefs.edit().putBoolean(key, value).apply()
    }
}
