/*
 * Stand-in for ScrollGalleryView's MediaInfo (com.veinhorn.scrollgalleryview, not served): one
 * page of the gallery and the loader that shows it.
 */
package com.veinhorn.scrollgalleryview;

import com.veinhorn.scrollgalleryview.loader.DefaultImageLoader;

public class MediaInfo {
    private final DefaultImageLoader loader;

    private MediaInfo(DefaultImageLoader loader) {
        this.loader = loader;
    }

    public static MediaInfo mediaLoader(DefaultImageLoader loader) {
        return new MediaInfo(loader);
    }

    public DefaultImageLoader getLoader() {
        return loader;
    }
}
