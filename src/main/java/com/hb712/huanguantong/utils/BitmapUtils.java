/*
 * Image helpers: one draws a soft shadow beneath a bitmap, the other writes a bitmap as a JPEG
 * into the app's files folder and has the media scanner index it.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {
    /**
     * Blur radius in pixels, also added as a margin on every side so that the blur is not clipped.
     */
    private static final int SHADOW_RADIUS = 4;
    /**
     * Extra pixels the shadow is pushed down, added to the bottom of the output.
     */
    private static final int SHADOW_OFFSET = 3;

    /**
     * 给图片加向下偏移的模糊阴影（地图上的企业标注），返回新图片
     */
    public static Bitmap drawImageDropShadow(Bitmap src) {
        // For a 40x50 source the output is 48x61: 4 pixels on each side plus 3 more below.
        Bitmap out = Bitmap.createBitmap(src.getWidth() + SHADOW_RADIUS * 2,
                src.getHeight() + SHADOW_RADIUS * 2 + SHADOW_OFFSET, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(0x66000000);
        shadowPaint.setMaskFilter(new BlurMaskFilter(SHADOW_RADIUS, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        // Returns the blurred alpha mask, which is larger than src; offset receives its top-left
        // position relative to src, negative when the blur spreads outward.
        Bitmap shadow = src.extractAlpha(shadowPaint, offset);
        // Adding offset lines the mask up with where src is drawn, and SHADOW_OFFSET then moves it
        // down.
        canvas.drawBitmap(shadow, SHADOW_RADIUS + offset[0], SHADOW_RADIUS + offset[1] + SHADOW_OFFSET, shadowPaint);
        canvas.drawBitmap(src, SHADOW_RADIUS, SHADOW_RADIUS, null);
        // Only the temporary mask is recycled; src stays with the caller.
        shadow.recycle();
        return out;
    }

    /**
     * 保存为 JPEG：getSDPath 下 name + 时间 + ".jpg"，并让相册收录
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.CHINA).format(new Date());
        File file = new File(MineFileUtils.getSDPath(context), name + time + ".jpg");
        // Quality 100; a write failure returns early and skips the media scan.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return;
        }
        FileUtils.addFileToAlbum(context, file.getAbsolutePath(), 1);
    }
}
