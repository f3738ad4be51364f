/*
 * History entry holding a source text with its list position and star colour, plus an in-memory
 * list of its translations that callers fill through addToResult. The list is created once per
 * object and never replaced, so getToResultList hands out the live list and any change made
 * through it is seen everywhere.
 */
package com.zenvafen.tripletranslator.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * History entry (table FROM_RESULT): the source text with its language, its place in the history
 * list and its star colour. Its translations are kept in a plain list that is not persisted with
 * it: DatabaseManager stores and loads them through ToResultDao by FROM_ID.
 */
public class FromResult {

    private Long id;
    private String languageCode;
    private String text;
    private Long listPosition;
    private Integer starColor;

    /**
     * Starts empty, even when the full constructor is used; nothing in this class loads it.
     */
    private final List<ToResult> toResultList = new ArrayList<>();

    public FromResult(Long id, String languageCode, String text, Long listPosition, Integer starColor) {
        this.id = id;
        this.languageCode = languageCode;
        this.text = text;
        this.listPosition = listPosition;
        this.starColor = starColor;
    }

    /**
     * Leaves every column field null.
     */
    public FromResult() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getListPosition() {
        return listPosition;
    }

    public void setListPosition(Long listPosition) {
        this.listPosition = listPosition;
    }

    public Integer getStarColor() {
        return starColor;
    }

    public void setStarColor(Integer starColor) {
        this.starColor = starColor;
    }

    public List<ToResult> getToResultList() {
        return toResultList;
    }

    public void addToResult(ToResult toResult) {
        toResultList.add(toResult);
    }

    /**
     * The translation whose translationOrder is order (the list holds them in arrival order), or
     * null when there is none.
     */
    public ToResult getTranslationResultByOrder(int order) {
        // A linear scan, so with duplicate orders the first match wins. Example: with orders 0 and
        // 2 present, order 1 gives null.
        for (ToResult toResult : toResultList) {
            if (toResult.getTranslationOrder() == order) {
                return toResult;
            }
        }
        return null;
    }
}
