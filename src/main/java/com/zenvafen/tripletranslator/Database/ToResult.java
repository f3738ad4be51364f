/*
 * Data for one translation row, plus helpers that turn its text, which may hold HTML, into plain
 * text and decide whether that text is a single word worth a dictionary search.
 */
package com.zenvafen.tripletranslator.Database;

import android.text.Html;

/**
 * One translation of a FromResult (table TO_RESULT, linked by FROM_ID). translationOrder is the
 * index of the target language in the request. playingSound is screen state only.
 */
public class ToResult {

    private Long id;
    private Long fromId;
    private String languageCode;
    private String text;
    /**
     * A primitive, so it is 0 until set and can never be null, matching the NOT NULL column.
     */
    private int translationOrder;

    /**
     * Not a column: the DAO neither binds nor reads it, so it is false after every load.
     */
    private boolean playingSound;

    public ToResult(Long id, Long fromId, String languageCode, String text, int translationOrder) {
        this.id = id;
        this.fromId = fromId;
        this.languageCode = languageCode;
        this.text = text;
        this.translationOrder = translationOrder;
    }

    public ToResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTranslationOrder() {
        return translationOrder;
    }

    public void setTranslationOrder(int translationOrder) {
        this.translationOrder = translationOrder;
    }

    public boolean isPlayingSound() {
        return playingSound;
    }

    public void setPlayingSound(boolean playingSound) {
        this.playingSound = playingSound;
    }

    /**
     * The translation as plain text (it may hold HTML, which the screens render), trimmed.
     */
    public String getTextForDictionary() {
        // A null text gives the empty string. Example: "<b>casa</b> " renders to "casa " and trims
        // to "casa".
        return text == null ? "" : Html.fromHtml(text).toString().trim();
    }

    /**
     * A dictionary look-up is offered for a single word only.
     */
    public boolean canSearchDictionary() {
        // Allows letters, combining marks, straight or curly apostrophes and hyphens only, and
        // needs at least one of them: "well-being" passes, while "two words", "42" and an empty
        // text fail.
        return getTextForDictionary().matches("[\\p{L}\\p{M}'’-]+");
    }
}
