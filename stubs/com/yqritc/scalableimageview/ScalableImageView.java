/*
 * Stand-in for com.yqritc:android-scalableimageview (ScalableImageView), which is not on Maven Central:
 * an ImageView scaled by a ScalableType (the types it shares with ImageView.ScaleType map onto them).
 */
package com.yqritc.scalableimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {
    private ScalableType scalableType = ScalableType.NONE;

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableType getScalableType() {
        return scalableType;
    }

    public void setScalableType(ScalableType type) {
        scalableType = type;
        switch (type) {
            case FIT_XY:
                setScaleType(ScaleType.FIT_XY);
                break;
            case FIT_START:
                setScaleType(ScaleType.FIT_START);
                break;
            case FIT_CENTER:
                setScaleType(ScaleType.FIT_CENTER);
                break;
            case FIT_END:
                setScaleType(ScaleType.FIT_END);
                break;
            case CENTER:
                setScaleType(ScaleType.CENTER);
                break;
            case CENTER_CROP:
                setScaleType(ScaleType.CENTER_CROP);
                break;
            case CENTER_INSIDE:
                setScaleType(ScaleType.CENTER_INSIDE);
                break;
            default:
                setScaleType(ScaleType.MATRIX);
                break;
        }
    }
}
