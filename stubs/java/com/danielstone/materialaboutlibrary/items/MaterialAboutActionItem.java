/*
 * Stand-in for material-about-library's MaterialAboutActionItem
 * (com.danielstone.materialaboutlibrary, not served): one row of a card, with a text, a subtext,
 * an icon and a click action. Texts are given as strings or string resources.
 */
package com.danielstone.materialaboutlibrary.items;

import android.content.Context;

public class MaterialAboutActionItem {
    private final CharSequence text;
    private final int textRes;
    private final CharSequence subText;
    private final int subTextRes;
    private final int icon;
    private final boolean showIcon;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        text = builder.text;
        textRes = builder.textRes;
        subText = builder.subText;
        subTextRes = builder.subTextRes;
        icon = builder.icon;
        showIcon = builder.showIcon;
        onClickAction = builder.onClickAction;
    }

    public CharSequence getText(Context context) {
        return text != null || textRes == 0 ? text : context.getString(textRes);
    }

    public CharSequence getSubText(Context context) {
        return subText != null || subTextRes == 0 ? subText : context.getString(subTextRes);
    }

    public int getIcon() {
        return icon;
    }

    public boolean shouldShowIcon() {
        return showIcon;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private CharSequence text;
        private int textRes;
        private CharSequence subText;
        private int subTextRes;
        private int icon;
        private boolean showIcon = true;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subText(CharSequence subText) {
            this.subText = subText;
            return this;
        }

        public Builder subText(int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        public Builder icon(int iconRes) {
            icon = iconRes;
            return this;
        }

        public Builder showIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction action) {
            onClickAction = action;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
