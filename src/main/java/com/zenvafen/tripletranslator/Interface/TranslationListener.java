/*
 * Callbacks from the translation screen: user actions such as mic, flags, translate and clear;
 * translation and synonym results; network loss; and character limits. Synonym results carry the
 * position of the FromResult they belong to.
 */
package com.zenvafen.tripletranslator.Interface;

import com.zenvafen.tripletranslator.Database.FromResult;

import java.util.List;

public interface TranslationListener {
    void onClickMic();
    void onClickFromFlag();
    void onClickToFlag(int positionFromResult);
    void onTranslateText();
    void onClearText();

    // Limit character
    void onLimitTranslateCharacter();

    void onTranslateSuccess(FromResult fromResult, boolean showInterstitial);
    void onNoNetwork();
    void onRetrieveSynonymSuccess(List<String> synonyms, int positionFromResult);
    void onRetrieveSynonymFail(int positionFromResult);

    void onShowInterstitial();

    void onClickedDictionary(String text);

    void onClickDocument();

    void onMaximumLimitTranslateCharacters();
}
