/*
 * Exposes the colour chooser library's Material palette as two arrays, read once when the class is
 * first used: hue i in PRIMARY_COLORS has its shades at PRIMARY_COLORS_SUB[i].
 */
package com.zenvafen.tripletranslator;

/**
 * Background colours offered in Settings: the Material palette's hues (shade 500) and, for each
 * hue, its row of shades, as the colour chooser of material-dialogs provides them.
 */
public class ColorPalette {
    public static final int[] PRIMARY_COLORS =
            com.afollestad.materialdialogs.color.ColorPalette.INSTANCE.getPrimary();
    public static final int[][] PRIMARY_COLORS_SUB =
            com.afollestad.materialdialogs.color.ColorPalette.INSTANCE.getPrimarySub();
}
