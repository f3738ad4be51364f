/*
 * Stand-in for the maker's dialogs library (com.zenvafen.dialogs): the look of a CustomDialog,
 * here the colour of its header and buttons.
 */
package com.zenvafen.dialogs;

import androidx.annotation.ColorRes;

public enum DialogStyle {
    TALKAO(R.color.dialogs_talkao);

    @ColorRes
    final int color;

    DialogStyle(@ColorRes int color) {
        this.color = color;
    }
}
