/*
 * Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview, not served): a ViewPager of
 * images with a row of thumbnails below it that selects the page; with zoom on, a tap on a page
 * zooms it to twice its size and back. Built with
 * ScrollGalleryView.from(view).settings(...).add(...).build().
 */
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veinhorn.scrollgalleryview.builder.GalleryBuilder;
import com.veinhorn.scrollgalleryview.builder.GallerySettings;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager viewPager;
    private final HorizontalScrollView thumbnailsScroll;
    private final LinearLayout thumbnails;
    private int thumbnailSize = 100;
    private boolean zoomEnabled;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new MediaAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        thumbnails = new LinearLayout(context);
        thumbnailsScroll = new HorizontalScrollView(context);
        thumbnailsScroll.addView(thumbnails);
        thumbnailsScroll.setVisibility(GONE);
        addView(thumbnailsScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static GalleryBuilder from(ScrollGalleryView galleryView) {
        return new GalleryBuilder(galleryView);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setSettings(GallerySettings settings) {
        thumbnailSize = settings.getThumbnailSize();
        zoomEnabled = settings.isZoomEnabled();
    }

    /** Adds pages, each with its thumbnail. */
    public void addMedia(List<MediaInfo> infos) {
        for (MediaInfo info : infos) {
            int position = media.size();
            media.add(info);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            info.getLoader().loadMedia(thumbnail);
            thumbnail.setOnClickListener(v -> viewPager.setCurrentItem(position));
            thumbnails.addView(thumbnail, new LayoutParams(thumbnailSize, thumbnailSize));
        }
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void showThumbnails() {
        thumbnailsScroll.setVisibility(VISIBLE);
    }

    /**
     * Pages here are plain ImageViews made by this adapter, whereas the real ScrollGalleryView
     * shows each page as a fragment through the FragmentManager given to GallerySettings.from.
     */
    private class MediaAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            media.get(position).getLoader().loadMedia(image);
            if (zoomEnabled) {
                // In this stub, zoom is a tap that switches the page between 1x and 2x scale,
                // unlike the real library, which zooms with PhotoView gestures.
                image.setOnClickListener(v -> {
                    float scale = v.getScaleX() == 1f ? 2f : 1f;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                });
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
