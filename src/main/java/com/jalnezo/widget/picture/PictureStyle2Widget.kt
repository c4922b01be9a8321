/*
 * Builds the RemoteViews for a two-photo widget and handles taps on it. onUpdateView reads the
 * saved style for square visibility, gravity, padding and two area values. It inflates the layout
 * and registers each view node in a map keyed by view id. It then sets the background, area
 * weights and padding, and loads two user pictures from the widget's files directory through
 * loadImage, falling back to bundled drawables. Taps on the two image layouts are routed by view
 * id in onClick to separate launch commands. onItemPreviewView shows a fixed drawable instead of a
 * rendered widget.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.File

import kotlin.math.min

import unnamed.AppContextProvider
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewNode
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

/**
 * WidgetId 为 152
 * 搜索 ID 为 1152
 */
@WidgetConfig(
    widgetId = 152,
    searchId = 1152,
    widgetName = "照片#1",//桌面组件名称
    widgetDescription = "",//桌面组件描述
    needWidth = 2,//卡片 x 轴大小
    needHeight = 2,//卡片 y 轴大小
    previewWidth = 2,//预览图 x 轴大小
    previewHeight = 2//预览图 y 轴大小
)
@DesignBinding(PictureStyle2Design::class)//桌面组件设计界面绑定配置
class PictureStyle2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Sets imageView from the file dir/fileName, or from defaultResId when that file is absent or
     * cannot be decoded. The call to get() blocks the calling thread until Glide finishes decoding
     * or fails.
     */
    private fun loadImage(
        imageView: RVImageView,
        dir: File,
        fileName: String,
        defaultResId: Int,
        defImgWidth: Int
    ) {
        val file = File(dir, fileName)
        // A missing file skips Glide entirely and shows the default drawable.
        if (!file.exists()) {
            imageView.setImageResource(defaultResId)
            return
        }
        kotlin.runCatching {
            // With a single size, override bounds both width and height by defImgWidth.
            // skipMemoryCache keeps the bitmap out of Glide's memory cache, while
            // DiskCacheStrategy.ALL still caches it on disk.
            Glide.with(context).asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(defImgWidth)
                .submit().get()
        }.onSuccess {
            imageView.setImageBitmap(it)
        }.onFailure {
            // Any exception from loading or decoding ends here, so the widget never shows an empty
            // image slot.
            imageView.setImageResource(defaultResId)
        }
    }

    //桌面组件的点击事件，根据 viewId 判断点击的具体组件进行相应操作
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The style is read when the tap arrives, so the most recently saved launch commands are
        // used.
        val style = getStyle()
        // Only the two image layouts are handled. Taps reported for any other id, including
        // parent_layout, do nothing.
        when (viewId) {
            R.id.img_1_layout -> {
                LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
            }
            R.id.img_2_layout -> {
                LaunchUtils.launch(context, CommLaunchFeature0.readCmd(style))
            }
        }
    }

    /**
     * The preview is a static, center-cropped drawable and does not depend on any saved style.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(AppContextProvider.getContext()).apply {
            setImageResource(R.drawable.appwidget_picture_img_picturestyle2widget_550x550_1736500640767_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style//获取保存的样式配置
        val androidSquareVisible = CommSquareFeature.readVisible(style, false)//Android-设置卡内容显示方框-是否显示方框
        val androidSquareGravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT)//Android-设置卡内容显示方框-卡片位置
        // The stored padding value (default 6) is passed through PinyinUtils.dp. It is applied to
        // both image layouts below, with the bottom side doubled.
        val wgtViewPadding = PinyinUtils.dp(
            getContext(),
            CommTemplateProgress0Feature.readValue(style, 6)//进档-内边距
        )
        // The stored value is divided by 10, so the default 7 becomes 0.7. It is used only to
        // compute the weight sum further down.
        val img1AreaWeight = CommTemplateProgress1Feature.readValue(style, 7).let {
            it.div(10f)//图 1 区域所占的宽度
        }
        val img2AreaWeight = CommTemplateProgress2Feature.readValue(style, 7).let {
            it.div(10f)//图 2 区域所占的宽度
        }
        val screenSize = PinyinUtils.screenSize(getContext())
        // Half of the shorter screen side; for example, a 1080×2340 screen gives 540. This is the
        // size limit passed to Glide for both pictures.
        val defImgWidth = (min(screenSize[0], screenSize[1]) * 0.5f).toInt()
        // 绘制背景
        val background = BackgroundView(res, false, true)
        // The background is fully opaque white (alpha 255) with the default shape.
        background.background.setBackground(
            res,
            Color.WHITE,
            255,
            ColorUtils.defaultShape,
            false
        )
        val wvc =
            WidgetContext(
                res,
                R.layout.appwidget_picture_style_2
            )
        // Every view node is stored under its own view id. The map is passed to
        // RemoteViewBuilder.putImageKeyAsFrame, whose results become bg_layout and wgt_top_layout.
        val root = HashMap<Int, RemoteViewNode>()
        val parent_layout = RVRelativeLayout(wvc, R.id.parent_layout)
        root[R.id.parent_layout] = parent_layout
        val wgt_view_layout = RVRelativeLayout(wvc, R.id.wgt_view_layout)
        root[R.id.wgt_view_layout] = wgt_view_layout
        val square = RVImageView(wvc, R.id.square)
        val bg_layout = RemoteViewBuilder.putImageKeyAsFrame(R.id.square, root, square, wvc, R.id.bg_layout)
        root[R.id.bg_layout] = bg_layout
        val img_1_root_layout = RVLinearLayout(wvc, R.id.img_1_root_layout)
        root[R.id.img_1_root_layout] = img_1_root_layout
        val flag_1_tv = RVTextView(wvc, R.id.flag_1_tv)
        root[R.id.flag_1_tv] = flag_1_tv
        val square_img1 = RVImageView(wvc, R.id.square_img1)
        root[R.id.square_img1] = square_img1
        val img_1_layout = RVLinearLayout(wvc, R.id.img_1_layout)
        root[R.id.img_1_layout] = img_1_layout
        val picture_img = RVImageView(wvc, R.id.picture_img)
        root[R.id.picture_img] = picture_img
        val img_2_root_layout = RVLinearLayout(wvc, R.id.img_2_root_layout)
        root[R.id.img_2_root_layout] = img_2_root_layout
        val flag_2_tv = RVTextView(wvc, R.id.flag_2_tv)
        root[R.id.flag_2_tv] = flag_2_tv
        val square_img2 = RVImageView(wvc, R.id.square_img2)
        root[R.id.square_img2] = square_img2
        val img_2_layout = RVLinearLayout(wvc, R.id.img_2_layout)
        root[R.id.img_2_layout] = img_2_layout
        val picture2_img = RVImageView(wvc, R.id.picture2_img)
        // picture2_img is not stored under its own id. It is handed to putImageKeyAsFrame, and the
        // returned node is kept as wgt_top_layout.
        val wgt_top_layout = RemoteViewBuilder.putImageKeyAsFrame(R.id.picture2_img, root, picture2_img, wvc, R.id.wgt_top_layout)
        root[R.id.wgt_top_layout] = wgt_top_layout

        // Clearing first leaves exactly one background child, however many times the widget is
        // updated.
        bg_layout.removeAllViews()
        bg_layout.addView(background)
        square.setVisibility(androidSquareVisible)
        wgt_view_layout.setGravity(androidSquareGravity)
        // Both labels get the current time, so their text differs on every update.
        flag_1_tv.setText(System.currentTimeMillis().toString())
        flag_2_tv.setText(System.currentTimeMillis().toString())
        // The weight sum is 0.1 divided by the area value. The default 0.7 gives about 0.143, and
        // a value of 5 (0.5) gives 0.2, so smaller stored values produce a larger weight sum.
        img_1_root_layout.setWeightSum(0.1f / img1AreaWeight)
        img_2_root_layout.setWeightSum(0.1f / img2AreaWeight)

        // Picture 1 is read from comm_picture_1 and falls back to img_avatar_15. Picture 2 uses
        // comm_picture_2 and img_avatar_16.
        loadImage(
            picture_img,
            res.widgetFilesDir,
            "comm_picture_1",
            R.drawable.img_avatar_15,
            defImgWidth
        )
        loadImage(
            picture2_img,
            res.widgetFilesDir,
            "comm_picture_2",
            R.drawable.img_avatar_16,
            defImgWidth
        )
        img_1_layout.setPadding(wgtViewPadding, wgtViewPadding, wgtViewPadding, 2 * wgtViewPadding)
        img_2_layout.setPadding(wgtViewPadding, wgtViewPadding, wgtViewPadding, 2 * wgtViewPadding)
        // Each view gets an empty Intent as its click listener. onClick acts only on the two image
        // layouts.
        parent_layout.setOnClickListener(Intent())
        img_1_layout.setOnClickListener(Intent())
        img_2_layout.setOnClickListener(Intent())
        // The root WidgetContext is itself the RemoteViews that is returned.
        return wvc
    }
}
