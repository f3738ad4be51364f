/*
 * Plain holder for one suggested search: a source language and word, a target language and word,
 * and an id. DatabaseManager fills it through the setters, inserts it, and compares all four text
 * fields to skip duplicates. The no-argument constructor leaves every field null. The full
 * constructor takes its values in the order id, source language, target language, source word,
 * target word.
 */
package com.zenvafen.tripletranslator.Database;

public class MostSearchesModel {

    private Long id;
    private String LanguageSource;
    private String LanguageTarget;
    private String WordSource;
    private String WordTarget;

    public MostSearchesModel(Long id, String LanguageSource,
            String LanguageTarget, String WordSource, String WordTarget) {
        this.id = id;
        this.LanguageSource = LanguageSource;
        this.LanguageTarget = LanguageTarget;
        this.WordSource = WordSource;
        this.WordTarget = WordTarget;
    }

    public MostSearchesModel() {
    }

    public Long getId() {
        return id;
    }
    public String getLanguageSource() {
        return LanguageSource;
    }
    public String getLanguageTarget() {
        return LanguageTarget;
    }
    public String getWordSource() {
        return WordSource;
    }
    public String getWordTarget() {
        return WordTarget;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLanguageSource(String languageSource) {
        LanguageSource = languageSource;
    }
    public void setLanguageTarget(String languageTarget) {
        LanguageTarget = languageTarget;
    }
    public void setWordSource(String wordSource) {
        WordSource = wordSource;
    }
    public void setWordTarget(String wordTarget) {
        WordTarget = wordTarget;
    }

}
