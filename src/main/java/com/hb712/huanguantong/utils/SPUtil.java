/*
 * Wraps one private preferences file, share_data. put picks the typed setter from the value's
 * runtime class, and get picks the typed getter from the default's class, so both must use the
 * same type for a key.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hb712.huanguantong.MyApplication;

/**
 * SharedPreferences 存取。get 的返回类型由默认值的类型决定；登录后的用户信息由 LoginActivity 存入：
 * key_user_id、key_user_type、key_user_company_id 等。
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, e.g. a Double or a custom object, is stored as its toString text and
            // must be read back with a String default.
            editor.putString(key, object.toString());
        }
        // apply writes to disk asynchronously; the in-memory value is visible to get at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            // If the stored value has another type, SharedPreferences throws ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Reached for String and null defaults; a missing key read with a null default comes back
        // as an empty string, never null.
        String value = sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        return value == null ? "" : value;
    }

    /**
     * 登录用户ID，未登录为空串
     */
    public static String getUserId() {
        return get(MyApplication.context, "key_user_id", "").toString();
    }

    /**
     * 用户类型 "1" "3" 环保局，"2" 企业，"4" 运维公司；未登录为空串，从不为 null
     */
    public static String getUserType() {
        return get(MyApplication.context, "key_user_type", "").toString();
    }

    /**
     * 企业用户的企业ID，其它用户为空串
     */
    public static String getCompanyId() {
        return get(MyApplication.context, "key_user_company_id", "").toString();
    }
}
