/*
 * Opens a driving route to a destination in an installed map app through that app's URI scheme.
 * isInstalled tells whether a package exists, and each goTo method builds its app's URI and hands
 * it to start, which targets that package.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起手机上的地图软件导航到目的地（坐标为 WGS-84）
 */
public class JumpMapUtils {

    /**
     * A missing package throws NameNotFoundException, which becomes false.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图，dev=1 表示坐标需由 WGS-84 转换
     */
    public static void goToGaodeMap(Context context, String lat, String lon, String name) {
        // The name and the label are URL-encoded, but lat and lon are appended as given, so they
        // must already be plain numbers.
        start(context, "com.autonavi.minimap", "androidamap://route?sourceApplication=" + Uri.encode("环管通")
                + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=1&t=0");
    }

    public static void goToBaiduMap(Context context, String lat, String lon, String name) {
        // The whole destination, including its | and : separators, is encoded as one value.
        start(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination="
                + Uri.encode("latlng:" + lat + "," + lon + "|name:" + name) + "&coord_type=wgs84&mode=driving");
    }

    public static void goToTencentMap(Context context, String lat, String lon, String name) {
        start(context, "com.tencent.map", "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + lat + "," + lon + "&referer=" + Uri.encode("环管通"));
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Because the intent is tied to one package, a missing app makes startActivity throw
        // ActivityNotFoundException instead of offering another app.
        intent.setPackage(packageName);
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
