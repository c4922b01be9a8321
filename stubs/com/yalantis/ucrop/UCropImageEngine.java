// Stand-in for uCrop's com.yalantis.ucrop.UCropImageEngine (io.github.lucksiege:ucrop, PictureSelector's uCrop fork,
// which Maven Central does not serve here): how the crop screen loads its pictures.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Shows the picture at {@code url} in {@code imageView}. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Decodes the picture at {@code url}, at most maxWidth × maxHeight, and hands it to {@code call} (null on failure). */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
