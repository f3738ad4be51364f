/*
 * Callbacks for the history screen: two act on a given FromResult, and two take no argument and
 * only signal an action.
 */
package com.zenvafen.tripletranslator.Interface;

import com.zenvafen.tripletranslator.Database.FromResult;

public interface HistoryListener {
    void onDeleteHistory(FromResult fromResult);
    void onSelectStarColor(FromResult fromResult);

    // Control button filter
    void onShowHistoryFilter();

    // Scroll to translate
    void onScrollToTranslatePage();

}
