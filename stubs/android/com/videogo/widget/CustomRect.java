package com.videogo.widget;

/** Stand-in for the EZVIZ SDK's CustomRect (a zoom rectangle; the stand-in never zooms). */
public class CustomRect {
}
