/*
 * Stand-in for ScrollGalleryView's GallerySettings (com.veinhorn.scrollgalleryview, not served):
 * the thumbnail size (px) and the zoom flag, made with GallerySettings.from(fm)...build().
 */
package com.veinhorn.scrollgalleryview.builder;

import androidx.fragment.app.FragmentManager;

public class GallerySettings {
    private final int thumbnailSize;
    private final boolean zoomEnabled;

    private GallerySettings(int thumbnailSize, boolean zoomEnabled) {
        this.thumbnailSize = thumbnailSize;
        this.zoomEnabled = zoomEnabled;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    /** The pages are plain views here, so the fragment manager is not needed. */
    public static Builder from(FragmentManager fragmentManager) {
        return new Builder();
    }

    public static class Builder {
        private int thumbnailSize = 100;
        private boolean zoomEnabled;

        public Builder thumbnailSize(int size) {
            thumbnailSize = size;
            return this;
        }

        public Builder enableZoom(boolean enabled) {
            zoomEnabled = enabled;
            return this;
        }

        public GallerySettings build() {
            return new GallerySettings(thumbnailSize, zoomEnabled);
        }
    }
}
