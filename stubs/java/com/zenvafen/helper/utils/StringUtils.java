/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.utils): string helpers.
 */
package com.zenvafen.helper.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** First letter in upper case ("inglés" gives "Inglés"); null and "" are returned as they are. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
