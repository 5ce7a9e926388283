/*
 * Adapter the picker library calls for each thumbnail and full-size preview, plus a hook that
 * frees Glide's memory cache.
 */
package com.hb712.huanguantong.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hb712.huanguantong.MyApplication;
import com.hb712.huanguantong.R;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the image picker's thumbnails and previews with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Thumbnails are center-cropped to fill the cell, and show the same image while loading
        // and on error.
        Glide.with(imageView.getContext()).load(imagePath).placeholder(R.mipmap.imag_null_has_bg)
                .error(R.mipmap.imag_null_has_bg).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // No crop and no placeholder, so the preview shows the whole image.
        Glide.with(imageView.getContext()).load(imagePath).error(R.mipmap.imag_null_has_bg).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide allows clearMemory only on the main thread.
        Glide.get(MyApplication.context).clearMemory();
    }
}
