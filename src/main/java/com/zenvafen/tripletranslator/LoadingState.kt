/*
 * Load states; the binding adapter treats LOADED, ERROR and null alike as not loading.
 */
package com.zenvafen.tripletranslator

enum class LoadingState {
    LOADING,
    LOADED,
    ERROR
}
