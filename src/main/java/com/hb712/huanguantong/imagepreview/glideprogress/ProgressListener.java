package com.hb712.huanguantong.imagepreview.glideprogress;

/**
 * @Description: glide加载回调接口
 */

public interface ProgressListener {
    /**
     * 进度回调接口
     *
     * @param progress 回调进度
     */
    void onProgress(int progress);
}
