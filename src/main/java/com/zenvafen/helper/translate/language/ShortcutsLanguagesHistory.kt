/*
 * Keeps a bounded history of from-to language pairs in SharedPreferences and mirrors it in an
 * in-memory list. Public calls take language codes, resolve them through languageHelper, and pass
 * them to the private overloads. Those overloads reorder the list and then rewrite the whole list
 * as JSON. Pinned pairs sit at the front and unpinned ones follow, newest first. The constructor
 * loads the stored data, so reads work right away.
 */
package com.zenvafen.helper.translate.language

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zenvafen.helper.model.LanguageShortcut
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import timber.log.Timber

/**
 * Clase que almacena el historial de combinaciones "de-a" de idiomas y permite
 * recuperarlas.
 */
internal class ShortcutsLanguagesHistory(
    private val languageHelper: LanguageHelper,
    private val preferences: SharedPreferences,
    val maxItems: Int = 5
) {

    /**
     * Same order as the stored data: pinned entries first, then unpinned entries from newest to
     * oldest.
     */
    private val cache = mutableListOf<LanguageShortcut>()
    private val gson = Gson()

    init {
        reloadData()
    }

    // Los accesos fijados van siempre al principio; los no fijados se insertan justo detrás
    private fun addNewShortcutUnpinned(shortcut: LanguageShortcut) {
        // Example: with [P1, P2, U1] the index is 2, so the new pair goes before U1; if the list
        // is empty or all pinned, the index is -1 and the pair is appended.
        val unpinnedIndex = firstUnpinnedIndex()

        if (unpinnedIndex >= 0) {
            cache.add(unpinnedIndex, shortcut)

        } else {
            cache.add(cache.size, shortcut)
        }
    }

    private fun addShortcut(from: ExtendedLocale, to: ExtendedLocale) {
        val index = firstShortcutIndex(from, to)

        // An existing unpinned pair moves to the front of the unpinned section, while a pinned
        // pair keeps its place.
        if (index >= 0) {
            if (!cache[index].pinned) {
                addNewShortcutUnpinned(cache.removeAt(index))
            }

        } else {
            addNewShortcutUnpinned(LanguageShortcut(from, to, false))
        }

        // A maxItems of zero or less means no limit; otherwise entries are dropped from the end,
        // which can remove a pinned pair once the tail holds no unpinned entries.
        if (maxItems > 0) {
            while (cache.size > maxItems) {
                cache.removeLast()
            }
        }

        dumpCache()
    }

    private fun dumpCache() {
        // Only language codes are stored, and reloadData resolves them back to locales.
        val persistentData = cache.map { PersistentItem(it.from.languageCode, it.to.languageCode, it.pinned) }

        preferences.edit()
            .putString(K_SHORTCUTS, gson.toJson(persistentData))
            .apply()
    }

    private fun firstShortcutIndex(from: ExtendedLocale, to: ExtendedLocale): Int {
        return cache.indexOfFirst { it.from == from && it.to == to }
    }

    private fun firstUnpinnedIndex(): Int {
        return cache.indexOfFirst { !it.pinned }
    }

    private fun reloadData() {
        cache.clear()

        // Malformed JSON is caught and treated as no data, so the load falls back to an empty
        // list.
        val persistentData = preferences.getString(K_SHORTCUTS, "")?.let {
            try {
                gson.fromJson<List<PersistentItem>>(it)

            } catch (e: JsonParseException) {
                null
            }

        } ?: emptyList<PersistentItem>()

        // Codes that no longer resolve are logged and skipped, so one bad entry does not discard
        // the rest.
        val shortcuts = persistentData.mapNotNull {
            languageHelper.getExtendedLocale(it.from)?.let { from ->
                languageHelper.getExtendedLocale(it.to)?.let { to ->
                    LanguageShortcut(from, to, it.pinned)
                }
            } ?: run {
                Timber.e("Error al parsear un acceso directo de idiomas: ${it.from} - ${it.to}")
                null
            }
        }

        if (shortcuts.isNotEmpty()) {
            // The limit also applies to stored data, e.g. seven saved entries with maxItems 5 keep
            // the first five.
            val limit = if (maxItems > 0) minOf(shortcuts.size, maxItems) else shortcuts.size
            cache.addAll(shortcuts.subList(0, limit))
        }
    }

    private fun setShortcutPinned(from: ExtendedLocale, to: ExtendedLocale, pinned: Boolean): Boolean {
        val index = firstShortcutIndex(from, to)

        return if (index >= 0) {
            // Pinning puts the pair at index 0, ahead of older pins; unpinning puts it first among
            // the unpinned entries.
            val shortcut = cache.removeAt(index).copy(pinned = pinned)

            if (shortcut.pinned) {
                cache.add(0, shortcut)

            } else {
                addNewShortcutUnpinned(shortcut)
            }

            dumpCache()
            true

        } else false
    }

    /**
     * Pairs with an unresolvable code or the same language code on both sides are ignored without
     * error.
     */
    fun addShortcut(from: String, to: String) {
        languageHelper.getExtendedLocale(from)?.let { from ->
            languageHelper.getExtendedLocale(to)?.let { to ->
                if (from.languageCode != to.languageCode) {
                    addShortcut(from, to)
                }
            }
        }
    }

    /**
     * The reified TypeToken keeps the generic element type that Gson needs to build PersistentItem
     * objects.
     */
    inline fun <reified T> Gson.fromJson(json: String) =
        fromJson<T>(json, object: TypeToken<T>() {}.type)

    fun getShortcuts(): List<LanguageShortcut> {
        // Returns the internal mutable list itself, so callers see later changes.
        return cache
    }

    /**
     * Returns false when either code does not resolve or the pair is not in the history.
     */
    fun setShortcutPinned(from: String, to: String, pinned: Boolean): Boolean {
        return languageHelper.getExtendedLocale(from)?.let { from ->
            languageHelper.getExtendedLocale(to)?.let {
                setShortcutPinned(from, it, pinned)
            }
        } ?: false
    }

    private data class PersistentItem(
        val from: String,
        val to: String,
        val pinned: Boolean
    )

    companion object {
        private const val K_SHORTCUTS = "shortcuts"
    }
}
