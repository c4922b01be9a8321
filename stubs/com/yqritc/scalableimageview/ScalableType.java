/*
 * Stand-in for com.yqritc:android-scalableimageview (ScalableType), which is not on Maven Central:
 * the scale types the widgets' preview images use.
 */
package com.yqritc.scalableimageview;

public enum ScalableType {
    NONE,
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
