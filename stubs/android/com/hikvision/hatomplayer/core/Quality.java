package com.hikvision.hatomplayer.core;

/** Stand-in for Hikvision's stream quality. */
public enum Quality {
    MAIN_STREAM_HIGH, SUB_STREAM_STANDARD, SUB_STREAM_LOW
}
