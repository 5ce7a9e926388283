/*
 * Sends GET, form, raw JSON and multipart requests through one lazily built OkHttpClient, and
 * turns every reply into a JSONObject for an OkHttpCallBack. Every public method builds a Request
 * and passes it to enqueue, which creates the client on first use, so callers need not call init
 * first. Replies are read on OkHttp's worker threads. A body that cannot be read, or is not a JSON
 * object, goes to onFailure whatever the HTTP status.
 */
package com.hb712.huanguantong.network.my_api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 请求封装。每个应答体解析成 JSONObject 后在 OkHttp 的线程交给回调（ApiUtil 再用 Handler 转到主线程）；
 * 连接失败或应答体不是 JSON 时走 onFailure。
 * 带文件的表单（multipart）：postHasFile(key, files) 的文件都放在字段 key 下；
 * postHasFile(images, videos) 的图片放在 "uploadImage"、视频放在 "uploadVideo" 下。
 */
public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    /**
     * Multipart field names used by the two-list postHasFile, which adds the images before the
     * videos.
     */
    public static final String KEY_IMAGE = "uploadImage";
    public static final String KEY_VIDEO = "uploadVideo";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by all requests and assigned only inside the synchronized init.
     */
    private static OkHttpClient client;

    /**
     * Later calls keep the first client, so the timeouts cannot change after the first request.
     */
    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static void get(String url, OkHttpCallBack callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    /**
     * 普通表单（application/x-www-form-urlencoded）
     */
    public static void post(String url, OkHttpCallBack callBack, HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty strings rather than dropped, so every key in params
            // reaches the server.
            builder.add(entry.getKey(), valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    /**
     * 参数作为一个 JSON 对象放在请求体里
     */
    public static void postRawJson(String url, OkHttpCallBack callBack, HashMap<String, String> params) {
        // Because params maps String to String, every value goes out as a JSON string, e.g.
        // {"page":"1"}, never as a number.
        RequestBody body = RequestBody.create(JSON, new JSONObject(params).toString());
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    public static void postHasFile(String url, OkHttpCallBack callBack, HashMap<String, String> params, String key, List<File> files) {
        // Text fields come first in the body, then the file parts.
        MultipartBody.Builder builder = formPart(params);
        addFiles(builder, key, files);
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    public static void postHasFile(String url, OkHttpCallBack callBack, HashMap<String, String> params, List<File> images, List<File> videos) {
        MultipartBody.Builder builder = formPart(params);
        addFiles(builder, KEY_IMAGE, images);
        addFiles(builder, KEY_VIDEO, videos);
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    private static MultipartBody.Builder formPart(HashMap<String, String> params) {
        // FORM gives multipart/form-data, the content type used for file uploads.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), valueOf(entry.getValue()));
        }
        return builder;
    }

    private static void addFiles(MultipartBody.Builder builder, String key, List<File> files) {
        // A null list adds nothing, so either the image list or the video list may be left out; an
        // empty list behaves the same.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The type comes from the file-name extension, e.g. "a.jpg" gives image/jpeg; unknown
            // extensions fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            // Each file becomes its own part under the same field name, with its file name as the
            // part's filename.
            builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
        }
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private static void enqueue(Request request, final OkHttpCallBack callBack) {
        // Ensures the client exists even if init was never called.
        init();
        Log.d(TAG, request.method() + " " + request.url());
        // Asynchronous: returns at once, and both callbacks run on OkHttp's threads, not on the
        // caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body on every path; a missing body is treated as
                // empty text.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    callBack.onFailure(call, e);
                    return;
                }
                JSONObject json;
                try {
                    // An empty body or a non-object body, such as a JSON array or an HTML error
                    // page, throws here.
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    // The status code and raw body go into the message so that a failed parse can
                    // be diagnosed.
                    callBack.onFailure(call, new IOException("HTTP " + response.code() + ", not JSON: " + body, e));
                    return;
                }
                // Reached for any status code, 4xx and 5xx included, whenever the body parses as a
                // JSON object.
                callBack.onSuccess(call, json);
            }
        });
    }
}
