package unnamed;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;

import java.io.File;

/**
 * A widget's background, added into the widget's background frame: the style's colour or picture
 * ({@code bg}), its opacity ({@code bg_alpha}) and corner radius, drawn at the widget's size.
 */
public class BackgroundView extends WidgetContext {
    /** Size of a widget whose home-screen size is not known (a preview), in dp. */
    private static final int DEFAULT_SIZE_DP = 110;

    public final WidgetBackgroundHolder holder;
    public final Layer background;
    private final boolean isCorner;

    public BackgroundView(WidgetResources res, boolean isCorner, boolean isPaperBg) {
        super(res, R.layout.appwidget_comm_background);
        this.holder = new WidgetBackgroundHolder(this);
        this.isCorner = isCorner;
        this.background = new Layer();
    }

    public class Layer {
        /**
         * Draws the background; {@code square} 1 draws it square (the widget's square shape is on),
         * -1 at the widget's size.
         */
        public void setBackground(WidgetResources res, int square) {
            DisplayMetrics metrics = res.context.getResources().getDisplayMetrics();
            int width = DEFAULT_SIZE_DP;
            int height = DEFAULT_SIZE_DP;
            if (res.systemWidgetId != 0) {
                Bundle options = AppWidgetManager.getInstance(res.context).getAppWidgetOptions(res.systemWidgetId);
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
            }
            if (square == 1) {
                width = height = Math.min(width, height);
            }
            int widthPx = Math.max(1, Math.round(width * metrics.density));
            int heightPx = Math.max(1, Math.round(height * metrics.density));
            float radius = isCorner ? CommBgRadiusFeature.readRadius(res.style, 16) * metrics.density : 0;
            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            RectF bounds = new RectF(0, 0, widthPx, heightPx);
            Path clip = new Path();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(CommBgAlphaFeature.readAlpha(res.style, 255));
            Bitmap picture = readPicture(res);
            if (picture != null) {
                float scale = Math.max((float) widthPx / picture.getWidth(), (float) heightPx / picture.getHeight());
                int srcWidth = Math.round(widthPx / scale);
                int srcHeight = Math.round(heightPx / scale);
                int left = (picture.getWidth() - srcWidth) / 2;
                int top = (picture.getHeight() - srcHeight) / 2;
                canvas.drawBitmap(picture, new Rect(left, top, left + srcWidth, top + srcHeight), bounds, paint);
            } else {
                int alpha = paint.getAlpha();
                paint.setColor(CommBgColorFeature.readColor(res.style, 0xFFFFFF));
                paint.setAlpha(alpha);
                canvas.drawRect(bounds, paint);
            }
            // A square background keeps its shape inside the widget; another one fills it.
            holder.fitCenterImage.setVisibility(square == 1 ? View.VISIBLE : View.GONE);
            holder.centerCropImage.setVisibility(square == 1 ? View.GONE : View.VISIBLE);
            (square == 1 ? holder.fitCenterImage : holder.centerCropImage).setImageBitmap(bitmap);
        }

        /** The picture of a {@code bg = "file://<path in the widget's folder>"} style, or null. */
        private Bitmap readPicture(WidgetResources res) {
            String bg = res.style.get("", String.class, "bg");
            if (!bg.startsWith("file://")) {
                return null;
            }
            File widgetDir = new File(res.context.getFilesDir(), "widget/" + res.widgetSerialId);
            return BitmapFactory.decodeFile(new File(widgetDir, bg.substring(7)).getPath());
        }
    }
}
