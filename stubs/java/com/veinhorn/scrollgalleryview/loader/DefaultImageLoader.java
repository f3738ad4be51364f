/*
 * Stand-in for ScrollGalleryView's DefaultImageLoader (com.veinhorn.scrollgalleryview, not
 * served): shows a bitmap in the gallery's image views.
 */
package com.veinhorn.scrollgalleryview.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DefaultImageLoader {
    private final Bitmap bitmap;

    public DefaultImageLoader(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void loadMedia(ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
