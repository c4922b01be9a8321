/*
 * Turns the first item of a picture-picker result into a downscaled JPEG at target and passes that
 * file to the callback. onResult uses the crop path when the item was cut and has one, otherwise
 * the real path. save reads only the bounds, picks a power-of-two sample size, decodes, shrinks
 * the longer side to maxSize and writes at quality 90. An IOException or RuntimeException from
 * save is logged and shown as a toast, and the callback is not called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture the user picked and cropped, saved as a JPEG of at most {@code maxSize} px on its longer side into
 * {@code target}, then handed to the callback.
 */
public final class CropResultCallback implements OnResultCallbackListener<LocalMedia> {

    /** Gets the saved picture. */
    public interface Callback {
        void onPicture(File file);
    }

    public final Context context;
    public final int maxSize;
    public final File target;
    public final Callback callback;

    public CropResultCallback(Context context, int maxSize, File target, Callback callback) {
        this.context = context;
        this.maxSize = maxSize;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            ToastUtils.show(R.string.handle_img_fail);
            return;
        }
        LocalMedia media = result.get(0);
        String path = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getRealPath();
        try {
            save(path);
        } catch (IOException | RuntimeException e) {
            AppLog.error("cannot save picture " + path + ": " + e);
            ToastUtils.show(R.string.handle_img_fail);
            return;
        }
        // Reached only after save returned normally, so target holds the new JPEG.
        callback.onPicture(target);
    }

    @Override
    public void onCancel() {
    }

    private void save(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file that cannot be read as an image leaves the bounds non-positive, so it fails here
        // before a full decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved longer side still reaches maxSize; for
        // 4000x3000 and maxSize 1080, 4000/2=2000 gives 2, 4000/4=1000 stops, so decoding yields
        // about 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            // Continuing the example, 1080/2000 = 0.54 scales 2000x1500 to 1080x810; a decoded
            // side already at or under maxSize is kept as is.
            float scale = (float) maxSize / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same bitmap, and recycling that one would leave
            // nothing to write.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File parent = target.getParentFile();
        // A target with no parent folder, such as a bare name, skips the folder check.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            // Recycled whether or not compress succeeded; a failed write can leave target partly
            // written.
            bitmap.recycle();
        }
    }
}
