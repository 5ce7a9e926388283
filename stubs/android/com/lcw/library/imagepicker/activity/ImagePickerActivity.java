package com.lcw.library.imagepicker.activity;

import android.os.Environment;
import android.widget.ImageView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lcw.library.imagepicker.ImagePicker;

/**
 * Stand-in for lcw's picker screen: the same screen as the ImageSelectorActivity stand-in (rows tagged with
 * their paths, the "confirm" button), listing what ImagePicker's settings ask for (images and/or videos,
 * gif filtered or not) from Pictures, DCIM and Movies, with thumbnails drawn by the ImageLoader given.
 */
public class ImagePickerActivity extends ImageSelectorActivity {
    @Override
    protected String title() {
        return ImagePicker.getInstance().getTitle();
    }

    @Override
    protected String[] folders() {
        return new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES};
    }

    @Override
    protected boolean accepts(String name) {
        return ImagePicker.getInstance().accepts(name);
    }

    @Override
    protected void showThumb(ImageView view, String path) {
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().loadImage(view, path);
        }
    }
}
