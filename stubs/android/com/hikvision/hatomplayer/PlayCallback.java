package com.hikvision.hatomplayer;

/** Stand-in for Hikvision's PlayCallback: the status callback and its statuses. */
public class PlayCallback {
    public interface PlayStatusCallback {
        void onPlayerStatus(Status status, String errorCode);
    }

    public enum Status {
        SUCCESS, FAILED, EXCEPTION, FINISH
    }
}
