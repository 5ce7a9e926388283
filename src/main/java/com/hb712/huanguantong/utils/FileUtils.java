/*
 * Asks the media scanner to index a saved file so that galleries list it.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class FileUtils {

    /**
     * 让相册（媒体库）收录文件。type：1 图片，其它为视频
     */
    public static void addFileToAlbum(Context context, String path, int type) {
        // The application context avoids holding an activity; no completion callback is used.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path},
                new String[]{type == 1 ? "image/jpeg" : "video/mp4"}, null);
    }
}
