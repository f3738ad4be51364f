/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.PremiumDetailBinding): one
 * feature row of a premium panel, a text and an icon. See README "Stand-ins".
 */
package com.sellevex.premium.visual;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class PremiumDetailBinding {
    @StringRes
    private final int text;
    @DrawableRes
    private final int icon;

    public PremiumDetailBinding(@StringRes int text, @DrawableRes int icon) {
        this.text = text;
        this.icon = icon;
    }

    @StringRes
    public int getText() {
        return text;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
