package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Stand-in for donkingliang's ImageSelector: the builder starts ImageSelectorActivity, which answers
 * with the chosen files' absolute paths under SELECT_RESULT ("select_result"). The camera and preview
 * options are kept but the stand-in offers neither.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int maxSelectCount;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, single ? 1 : maxSelectCount)
                    .putExtra(ImageSelectorActivity.EXTRA_RESULT_KEY, SELECT_RESULT), requestCode);
        }
    }
}
