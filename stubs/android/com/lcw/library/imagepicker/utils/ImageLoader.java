package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

/** Stand-in for lcw ImagePicker's ImageLoader: how the picker shows its thumbnails. */
public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
