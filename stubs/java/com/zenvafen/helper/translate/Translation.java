/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate): the result of one
 * translation, as Translator hands it to its callers.
 */
package com.zenvafen.helper.translate;

public class Translation {
    private final String toText;

    public Translation(String toText) {
        this.toText = toText;
    }

    public String getToText() {
        return toText;
    }
}
