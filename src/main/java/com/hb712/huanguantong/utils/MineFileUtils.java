/*
 * Picks app-private folders for captures and copies files into a DCIM folder, falling back to
 * internal storage when external storage is unavailable. Copies are reported to the media scanner.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用自己的文件目录：截屏、录像存在 getSDPath，拷贝到相册目录用 copyFile。
 */
public class MineFileUtils {

    /**
     * 截屏、录像的保存目录（应用的外部文件目录，没有时用内部目录），保证已存在
     */
    public static String getSDPath(Context context) {
        // Null when shared storage is unavailable, hence the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result is ignored because mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 把文件拷贝到应用的相册目录（DCIM）并通知媒体库，返回拷贝；拷贝失败时返回原文件
     */
    public static File copyFile(Context context, String path) {
        File source = new File(path);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DCIM);
        }
        dir.mkdirs();
        // The source name is kept, so an earlier copy with the same name is overwritten.
        File target = new File(dir, source.getName());
        // Opening a file for writing onto itself would truncate it, so the source is returned as
        // is.
        if (target.getAbsolutePath().equals(source.getAbsolutePath())) {
            return source;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Removes a partial copy so that only the source remains.
            target.delete();
            return source;
        }
        // Type 2 makes the scan use video/mp4.
        FileUtils.addFileToAlbum(context, target.getAbsolutePath(), 2);
        return target;
    }
}
