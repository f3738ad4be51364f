/*
 * Stand-in for ScrollGalleryView's GalleryBuilder (com.veinhorn.scrollgalleryview, not served):
 * gathers the settings and the pages, and build() puts them in the gallery view.
 */
package com.veinhorn.scrollgalleryview.builder;

import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.util.ArrayList;
import java.util.List;

public class GalleryBuilder {
    private final ScrollGalleryView galleryView;
    private final List<MediaInfo> media = new ArrayList<>();
    private GallerySettings settings;

    public GalleryBuilder(ScrollGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    public GalleryBuilder settings(GallerySettings settings) {
        this.settings = settings;
        return this;
    }

    public GalleryBuilder add(MediaInfo info) {
        media.add(info);
        return this;
    }

    public ScrollGalleryView build() {
        if (settings != null) {
            galleryView.setSettings(settings);
        }
        galleryView.addMedia(media);
        media.clear();
        return galleryView;
    }
}
