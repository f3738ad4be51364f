/*
 * Stand-in for material-about-library's MaterialAboutCard (com.danielstone.materialaboutlibrary,
 * not served): a titled card of action items.
 */
package com.danielstone.materialaboutlibrary.model;

import android.content.Context;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;

import java.util.ArrayList;
import java.util.List;

public class MaterialAboutCard {
    private final CharSequence title;
    private final int titleRes;
    private final int titleColor;
    private final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(Builder builder) {
        title = builder.title;
        titleRes = builder.titleRes;
        titleColor = builder.titleColor;
        items = builder.items;
    }

    public CharSequence getTitle(Context context) {
        return title != null || titleRes == 0 ? title : context.getString(titleRes);
    }

    /** 0 when no colour was given. */
    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutActionItem> getItems() {
        return items;
    }

    public static class Builder {
        private CharSequence title;
        private int titleRes;
        private int titleColor;
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        /**
         * Takes only action items in this stub, while the library's addItem accepts any
         * MaterialAboutItem, such as title items.
         */
        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
