/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.model): a recent or pinned
 * "from-to" language pair.
 */
package com.zenvafen.helper.model

import com.zenvafen.helper.translate.ExtendedLocale

data class LanguageShortcut(val from: ExtendedLocale, val to: ExtendedLocale, val pinned: Boolean)
