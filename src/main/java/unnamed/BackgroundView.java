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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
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
    /** The centre-crop image of the background (a picture widget's photo goes there). */
    public final RVImageView adapterView;
    /** Both images of the background. */
    public final ImageViews imageViews;
    /**
     * Used by the setBackground overloads that take no corner argument.
     */
    private final boolean isCorner;

    /** The background's two images: fitCenterView shows a picture whole, centerCropView fills the widget with it. */
    public static final class ImageViews {
        public final RVImageView fitCenterView;
        public final RVImageView centerCropView;

        ImageViews(RVImageView fitCenterView, RVImageView centerCropView) {
            this.fitCenterView = fitCenterView;
            this.centerCropView = centerCropView;
        }
    }

    public BackgroundView(WidgetResources res, boolean isCorner, boolean isPaperBg) {
        super(res, R.layout.appwidget_comm_background);
        this.holder = new WidgetBackgroundHolder(this);
        this.isCorner = isCorner;
        this.background = new Layer();
        this.adapterView = holder.centerCropImage;
        // adapterView and imageViews.centerCropView are the same view.
        this.imageViews = new ImageViews(holder.fitCenterImage, holder.centerCropImage);
    }

    public class Layer {
        /** The paper drawn over the background (see {@link #drawPaper}); empty: none. */
        private String paper = "";

        /** {@code square} 1 (square) or -1, as {@link #setBackground(WidgetResources, int)}. */
        public void setBackground(WidgetResources res, float square) {
            // The cast truncates, so 1.0 gives 1 and -1.0 gives -1; a value such as 0.9 gives 0,
            // which draw treats as not square.
            setBackground(res, (int) square);
        }

        /** The background with the paper {@code paper} drawn over it. */
        public void setBackground(WidgetResources res, float square, String paper) {
            // The paper stays on this Layer, so later calls without a paper still draw it; null
            // counts as no paper.
            this.paper = paper == null ? "" : paper;
            setBackground(res, (int) square);
        }

        /**
         * Draws the background; {@code square} 1 draws it square (the widget's square shape is on),
         * -1 at the widget's size.
         */
        public void setBackground(WidgetResources res, int square) {
            // These defaults are white at full opacity, used where the style sets nothing.
            draw(res, 0xFFFFFF, 255, CommBgRadiusFeature.DEFAULT_RADIUS, isCorner, square);
        }

        /** The same at the widget's size. */
        public void setBackground(WidgetResources res) {
            setBackground(res, -1);
        }

        /** Square (the widget's square shape is on) or at the widget's size. */
        public void setBackground(WidgetResources res, boolean square) {
            setBackground(res, square ? 1 : -1);
        }

        /**
         * {@code color} and {@code alpha} where the style sets no background colour, picture or alpha, rounded by
         * the style's radius, else {@code radius} dp.
         */
        public void setBackground(WidgetResources res, int color, int alpha, int radius) {
            // This overload is always rounded.
            draw(res, color, alpha, radius, true, -1);
        }

        /** {@code corner}: rounded by the style's radius (instead of the constructor's choice). */
        public void setBackground(WidgetResources res, boolean corner, int square) {
            draw(res, 0xFFFFFF, 255, CommBgRadiusFeature.DEFAULT_RADIUS, corner, square);
        }

        public void setBackground(WidgetResources res, boolean corner, float square) {
            setBackground(res, corner, (int) square);
        }

        /**
         * {@code color} and {@code alpha} at the widget's size where the style sets no background colour,
         * picture or alpha; {@code mode} is {@link ColorUtils#DEFAULT_MODE}, the only one: a solid fill.
         */
        public void setBackground(WidgetResources res, int color, int alpha, int mode, boolean corner) {
            draw(res, color, alpha, CommBgRadiusFeature.DEFAULT_RADIUS, corner, -1);
        }

        /** The same with the radius (dp) used where the style sets none. */
        public void setBackground(WidgetResources res, int color, int alpha, int radius, boolean corner, int square) {
            draw(res, color, alpha, radius, corner, square);
        }

        /**
         * Draws the style's picture or colour (else {@code defaultColor}) with the style's alpha (else
         * {@code defaultAlpha}), rounded when {@code corner} by the style's radius (else {@code defaultRadius} dp).
         */
        private void draw(WidgetResources res, int defaultColor, int defaultAlpha, int defaultRadius, boolean corner, int square) {
            DisplayMetrics metrics = res.context.getResources().getDisplayMetrics();
            // A widget id of 0 (a preview) has no options, so the size stays 110 dp.
            int width = DEFAULT_SIZE_DP;
            int height = DEFAULT_SIZE_DP;
            if (res.systemWidgetId != 0) {
                // The options give sizes in dp; a missing key keeps 110.
                Bundle options = AppWidgetManager.getInstance(res.context).getAppWidgetOptions(res.systemWidgetId);
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
            }
            if (square == 1) {
                // Both sides take the smaller one: 250×110 dp becomes 110×110.
                width = height = Math.min(width, height);
            }
            // Converts dp to px with at least 1 px, since createBitmap rejects a zero size. For
            // example, 110 dp at density 2.75 is 302.5, which rounds to 303.
            int widthPx = Math.max(1, Math.round(width * metrics.density));
            int heightPx = Math.max(1, Math.round(height * metrics.density));
            // The radius is in dp times density; with no corner it is 0 and the clip is a plain
            // rectangle.
            float radius = corner ? CommBgRadiusFeature.readRadius(res.style, defaultRadius) * metrics.density : 0;
            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            RectF bounds = new RectF(0, 0, widthPx, heightPx);
            Path clip = new Path();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // The clip is set before any drawing so the picture, colour and paper are all rounded
            // alike.
            canvas.clipPath(clip);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(CommBgAlphaFeature.readAlpha(res.style, defaultAlpha));
            Bitmap picture = readPicture(res);
            if (picture != null) {
                // Centre-crop: the larger ratio makes the picture cover the whole bitmap. A
                // 1000×500 picture into 300×300 gives scale 0.6, a 500×500 source, left 250 and
                // top 0.
                float scale = Math.max((float) widthPx / picture.getWidth(), (float) heightPx / picture.getHeight());
                int srcWidth = Math.round(widthPx / scale);
                int srcHeight = Math.round(heightPx / scale);
                int left = (picture.getWidth() - srcWidth) / 2;
                int top = (picture.getHeight() - srcHeight) / 2;
                canvas.drawBitmap(picture, new Rect(left, top, left + srcWidth, top + srcHeight), bounds, paint);
            } else {
                // setColor also overwrites the paint's alpha with the colour's own alpha byte (0
                // for the default 0xFFFFFF), so the style's alpha is saved and put back.
                int alpha = paint.getAlpha();
                paint.setColor(CommBgColorFeature.readColor(res.style, defaultColor));
                paint.setAlpha(alpha);
                canvas.drawRect(bounds, paint);
            }
            // The paper is drawn last, inside the clip, with its own paint, so the background
            // alpha does not apply to it.
            drawPaper(canvas, widthPx, heightPx, metrics.density);
            // A square background keeps its shape inside the widget; another one fills it.
            holder.fitCenterImage.setVisibility(square == 1 ? View.VISIBLE : View.GONE);
            holder.centerCropImage.setVisibility(square == 1 ? View.GONE : View.VISIBLE);
            (square == 1 ? holder.fitCenterImage : holder.centerCropImage).setImageBitmap(bitmap);
        }

        /**
         * The paper of CommPaperBgFeature: "grid" squares of 16dp, "line" ruled lines 20dp apart, "dot" dots
         * 16dp apart, "paper_1" letter paper (ruled lines under a red margin line); "none" or empty: nothing.
         */
        private void drawPaper(Canvas canvas, int widthPx, int heightPx, float density) {
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Half a dp wide, never thinner than 1 px.
            line.setStrokeWidth(Math.max(1f, density / 2));
            line.setColor(0x1F000000);
            float grid = 16 * density;
            float ruled = 20 * density;
            switch (paper) {
                case "grid":
                    // Lines start one step in, so none is drawn on the left or top edge.
                    for (float x = grid; x < widthPx; x += grid) {
                        canvas.drawLine(x, 0, x, heightPx, line);
                    }
                    for (float y = grid; y < heightPx; y += grid) {
                        canvas.drawLine(0, y, widthPx, y, line);
                    }
                    break;
                case "dot":
                    line.setColor(0x33000000);
                    for (float x = grid; x < widthPx; x += grid) {
                        for (float y = grid; y < heightPx; y += grid) {
                            // Each dot's radius is 1 dp.
                            canvas.drawCircle(x, y, density, line);
                        }
                    }
                    break;
                case "line":
                case "paper_1":
                    for (float y = ruled; y < heightPx; y += ruled) {
                        canvas.drawLine(0, y, widthPx, y, line);
                    }
                    if (paper.equals("paper_1")) {
                        line.setColor(0x33E53935);
                        // The margin line sits one ruled spacing (20 dp) from the left edge.
                        canvas.drawLine(ruled, 0, ruled, heightPx, line);
                    }
                    break;
                default:
                    break;
            }
        }

        /** The picture of a {@code bg = "file://<path in the widget's folder>"} style, or null. */
        private Bitmap readPicture(WidgetResources res) {
            String bg = res.style.get("", String.class, "bg");
            // Any other bg (a colour or empty) has no picture, and the colour fill is used.
            if (!bg.startsWith("file://")) {
                return null;
            }
            File widgetDir = new File(res.context.getFilesDir(), "widget/" + res.widgetSerialId);
            return BitmapFactory.decodeFile(new File(widgetDir, bg.substring(7)).getPath());
        }
    }
}
