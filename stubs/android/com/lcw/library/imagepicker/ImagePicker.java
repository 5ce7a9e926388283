package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Stand-in for lcw's ImagePicker: a configuration held by the one instance, read by ImagePickerActivity,
 * which answers with the chosen files' absolute paths under EXTRA_SELECT_IMAGES ("selectItems"). The
 * camera option is kept but the stand-in offers none; single type has no effect on one kind of file.
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();
    String title = "";
    boolean showImage = true;
    boolean showVideo = true;
    boolean filterGif;
    int maxCount = 1;
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Whether a file of this (lower-case) name is offered under the current settings. */
    public boolean accepts(String name) {
        return (showImage && name.matches(".*\\.(jpg|jpeg|png|webp|bmp" + (filterGif ? "" : "|gif") + ")"))
                || (showVideo && name.matches(".*\\.(mp4|3gp|mkv|webm|mov|avi)"));
    }

    public String getTitle() {
        return title;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(ImageSelectorActivity.EXTRA_RESULT_KEY, EXTRA_SELECT_IMAGES), requestCode);
    }
}
