/*
 * Renders a home-screen widget that shows either one chosen picture or a random picture from a
 * chosen folder, and falls back to a "choose picture" layout when nothing can be loaded.
 * onUpdateView reads the style, resolves a path (directly, or through listImagers and a random
 * pick), and passes it to loadImage. loadImage sizes and crops the bitmap through Glide. The
 * result then goes into a RemoteViews layout. onClick routes taps on the three clickable areas to
 * launching a command, redrawing for a new random image, or opening the design screen.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import java.io.File
import java.util.HashMap
import java.util.Random
import kotlin.math.min
import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.BackgroundView
import unnamed.DensityUtils
import unnamed.DesignBinding
import unnamed.ImageCacheStrategy
import unnamed.PicChooserWidgetHolder
import unnamed.PinyinUtils
import unnamed.RemoteViewFactory
import unnamed.ViewBinder
import unnamed.WidgetConfig
import unnamed.WidgetDefaults
import unnamed.WidgetContext as WidgetLayout
import unnamed.WidgetResources

@WidgetConfig(widgetId = 50, searchId = 1050,
        widgetName = "桌面图片", widgetDescription = "", needHeight = 2, needWidth = 2, previewWidth = 2, previewHeight = 2
)
/**
 * PictureWidgetDesign registers the features whose values this class reads back from the style,
 * such as NewImageFeature, NewImageScaleFeature, the radius, the alpha and the square gravity.
 */
@DesignBinding(PictureWidgetDesign::class)
class PictureWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    private val TAG = "PictureWidget"

    /**
     * 查找文件夹下的图片
     */
    @Throws(Exception::class)
    private fun listImagers(dirFile: File): List<String> {
        // The LIKE pattern is the directory path plus "%", so it also matches files in subfolders
        // and in sibling folders that share the prefix; the loop below filters these out.
        val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns.DATA), "(" + MediaStore.MediaColumns.DATA + " like ?)",
                arrayOf(dirFile.absolutePath + "%"), null
        );
        var list = mutableListOf<String>()
        while (cursor != null && cursor.moveToNext()) {
            val imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // 去掉带子文件夹的
            val relativePath = imgPath.replace(dirFile.absolutePath + File.separator, "");
            // For dir /sdcard/Pics, "/sdcard/Pics/a.jpg" becomes "a.jpg" and is kept, while
            // "/sdcard/Pics/sub/b.jpg" becomes "sub/b.jpg" and is skipped. A sibling such as
            // "/sdcard/Pics2/c.jpg" is not shortened at all and still contains a separator, so it
            // is also skipped.
            if (relativePath.contains(File.separator)) continue;
            list.add(imgPath);
        }
        // A null cursor skips the loop and yields an empty list, which the caller treats as "no
        // image".
        cursor?.close();
        return list;
    }

    private fun loadImage(resources: WidgetResources, path: String): Bitmap? {
        AppLog.log(Log.DEBUG, TAG, "loadImage path=$path")
        val style = resources.style
        val squareMode = CommSquareFeature.isSquare(style)
        var useScaleType = NewImageScaleFeature.getScaleType(style)
        val widgetSize = resources.widgetSizePx
        var width = widgetSize.x
        var height = widgetSize.y
        // Square mode shrinks both sides to the shorter one and forces CENTER_CROP, so a 400x300
        // widget loads at 300x300 whatever scale type was chosen.
        if (squareMode) {
            val min = min(width, height)
            width = min
            height = min
            useScaleType = ImageView.ScaleType.CENTER_CROP.ordinal
        }
        // Full-screen pixel area, used as the upper bound when enlarging the decode size.
        val screenArea = (Resources.getSystem().displayMetrics.widthPixels.toFloat()
                * Resources.getSystem().displayMetrics.heightPixels).toInt()
        // 在不超过屏幕面积的前提下适当放大加载尺寸
        val widgetSizePercent = when {
            width * height * 1.3 * 1.3 < screenArea  -> 1.3
            width * height * 1.2 * 1.2 < screenArea  -> 1.2
            width * height * 1.1 * 1.1 < screenArea  -> 1.1
            else -> null
        }
        // Example: a 400x300 widget on a 1080x2340 screen gives 120000*1.69=202800, which is below
        // 2527200, so 1.3 is chosen and the load size becomes 520x390. The factors are tried from
        // largest to smallest, and a widget close to screen size gets no enlargement.
        if (widgetSizePercent != null) {
            width = (width * widgetSizePercent).toInt()
            height = (height * widgetSizePercent).toInt()
        }
        AppLog.log(Log.DEBUG, TAG, "pictureWidget width=$width,height=$height")

        // 设置裁切方式
        val trans = mutableListOf<Transformation<Bitmap>>()
        val radius = DensityUtils.dp2px(context, CommBgRadiusFeature.getRadius(style, WidgetDefaults.BG_RADIUS))
        // On CENTER_CROP before Android 12, or in square mode on any version, the image is cropped
        // and then rounded. On Android 12+ without square mode it is only fit, with no rounding.
        // Any other scale type is fit and rounded.
        if (useScaleType == ImageView.ScaleType.CENTER_CROP.ordinal) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                trans.add(CenterCrop())
                // A zero radius is raised to 1 because Glide's RoundedCorners rejects a
                // non-positive radius.
                trans.add(RoundedCorners(if (radius == 0) 1 else radius))
            } else {
                // android 12 及以上非方形时统一为fit_center填充方式
                if (squareMode) {
                    trans.add(CenterCrop())
                    trans.add(RoundedCorners(if (radius == 0) 1 else radius))
                } else {
                    trans.add(FitCenter())
                }
            }
        } else {
            trans.add(FitCenter())
            trans.add(RoundedCorners(if (radius == 0) 1 else radius))
        }
        try {
            if (!TextUtils.isEmpty(path)) {
                // submit().get() blocks until Glide finishes decoding. Skipping the memory cache
                // makes each update decode afresh, so a changed file at the same path is picked
                // up.
                val bitmap = Glide.with(context).asBitmap().load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(ImageCacheStrategy.PICTURE)
                        .transform(*trans.toTypedArray())
                        .override(width, height)
                        .submit().get()
                AppLog.log(Log.DEBUG, TAG, "out bitmap width=" + bitmap.width + ",height=" + bitmap.height)
                return bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.log(Log.DEBUG, TAG, "loadImage error " + e.message)
        }
        // A null result makes onUpdateView show the chooser layout instead of the image layout.
        return null
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        // A static 2x2 preview drawable; it does not reflect the current style.
        return ImageView(AppContextProvider.getContext()).apply { setImageResource(R.drawable.appwidget_picture_preview_2x2); scaleType = ImageView.ScaleType.CENTER_CROP }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val widgetLayout: WidgetLayout
        var bitmap: Bitmap? = null
        val style = res.style
        val imagePath = NewImageFeature.getPicture(res)
        val squareMode = CommSquareFeature.isSquareOrDefault(style, false)
        val androidGravity = CommAndroidSquareGravityFeature.getGravity(style, Gravity.LEFT or Gravity.TOP)
        // With no saved path, bitmap stays null and the chooser layout is shown.
        if (imagePath != null) {
            if (NewImageFeature.getMode(style) == NewImageFeature.MODE_PICTURE) {
                bitmap = loadImage(res, imagePath)
            } else {
                try {
                    var imgList = listImagers(File(imagePath));
                    if (imgList.isNotEmpty()) {
                        // Each update picks independently, so the same image can be chosen twice
                        // in a row.
                        var randomIndex = Random().nextInt(imgList.size);
                        bitmap = loadImage(res, imgList[randomIndex])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.log(Log.ERROR, TAG, "文件夹模式下加载 error:" + e.message)
                }
            }
        }
        // Reached when no path is set, the folder is empty, or loading failed.
        if (bitmap == null) {
            widgetLayout = PicChooserWidgetHolder(WidgetLayout(res, R.layout.appwidget_picture_image_default)).also { holder ->
                holder.bgImg.setImageResource(PinyinUtils.getRadiusBgRes(CommBgRadiusFeature.getRadius(style, WidgetDefaults.BG_RADIUS)))
                // OR-ing in 0xFF000000 forces the colour fully opaque, discarding any alpha in the
                // style colour.
                holder.bgImg.setColorFilter(res.bgColor or 0xFF000000.toInt())
                holder.wgtViewLayout.setGravity(androidGravity)
                holder.square.setVisibility(if(squareMode) View.VISIBLE else View.GONE)
                holder.iconImg.setColorFilter(res.iconColor or 0xFF000000.toInt())
                // Binds the choose button so a tap reaches onClick with R.id.choose_pic.
                RemoteViewFactory.bindClick(holder.choosePic)
            }.root
        } else {
            widgetLayout = WidgetLayout(res, R.layout.appwidget_picture_new_image)
            // Every wrapped view is registered in this id-keyed map, and bgLayout is obtained from
            // it through ViewBinder.putAndFind after square is added.
            val views = HashMap<Int, Any>()
            val parentLayout = RVRelativeLayout(widgetLayout, R.id.parent_layout)
            views[R.id.parent_layout] = parentLayout
            val wgtViewLayout = RVRelativeLayout(widgetLayout, R.id.wgt_view_layout)
            views[R.id.wgt_view_layout] = wgtViewLayout
            val square = RVImageView(widgetLayout, R.id.square)
            // 登记 square 并取得 bg_layout
            val bgLayout = ViewBinder.putAndFind(R.id.square, views, square, widgetLayout, R.id.bg_layout)
            views[R.id.bg_layout] = bgLayout
            val randomClickLayout = RVFrameLayout(widgetLayout, R.id.random_click_layout)
            views[R.id.random_click_layout] = randomClickLayout
            val clickLayout = RVFrameLayout(widgetLayout, R.id.click_layout)
            views[R.id.click_layout] = clickLayout
            val wgtTopLayout = RVFrameLayout(widgetLayout, R.id.wgt_top_layout)
            views[R.id.wgt_top_layout] = wgtTopLayout
            square.setVisibility(if(squareMode) View.VISIBLE else View.GONE)
            wgtViewLayout.setGravity(androidGravity)
            val useScaleType = NewImageScaleFeature.getScaleType(style)
            val backgroundView = BackgroundView(res, false, false)
            var newImg = backgroundView.adapterView
            val imageViews = backgroundView.imageViews
            // newImg starts as the background's adapter view and is replaced by the fit-center
            // view only for FIT_CENTER. oldImg is whichever of the fit-center and center-crop
            // views is not newImg, so exactly one of these two is shown.
            if (useScaleType == ImageView.ScaleType.FIT_CENTER.ordinal) {
                newImg = imageViews.fitCenterView
            }
            var oldImg = if (imageViews.fitCenterView === newImg) imageViews.centerCropView else imageViews.fitCenterView

            newImg.setImageBitmap(bitmap)
            newImg.setImageAlpha(CommBgAlphaFeature.getAlpha(style, 0xFFF))
            newImg.setVisibility(View.VISIBLE)

            oldImg.setVisibility(View.GONE)
            // Clearing bgLayout first prevents views from an earlier update from stacking under
            // the new background.
            bgLayout.removeAllViews()
            bgLayout.addView(backgroundView)
            randomClickLayout.setOnClickListener(Intent())
            // The random-change area is shown only in folder mode; tapping it calls notifyWidget,
            // which reruns onUpdateView and picks another image.
            randomClickLayout.setVisibility(if(NewImageFeature.getMode(style) == NewImageFeature.MODE_PICTURE) View.GONE else View.VISIBLE)
            clickLayout.setViewVisible()
            // Clicks are identified in onClick by view id, so an empty Intent is enough here.
            clickLayout.setOnClickListener(Intent())
        }
        return widgetLayout
    }

    override fun onClick(context: Context, intent: CyIntent, @IdRes viewId: Int) {
        val style = this.style
        // click_layout and random_click_layout exist only in the image layout, and choose_pic
        // exists only in the chooser layout; any other id is ignored.
        if(viewId == R.id.click_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
        } else if(viewId == R.id.random_click_layout) {
            notifyWidget()
        } else if(viewId == R.id.choose_pic) {
            startDesignActivity(context)
        }
    }
}
