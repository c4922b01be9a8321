/*
 * Renders a film-strip style photo widget with two or three frames. Three frames are used when a
 * third picture file exists; otherwise two. onUpdateView builds a black background and inflates
 * one layout per frame. It fills every frame's top and bottom strips with the same eight-cell hole
 * grid, then shrinks the target image width until the estimated bitmap memory for all frames fits
 * a cap. Only after that does loadImage decode each picture into its frame's img view. Any options
 * change triggers a redraw, and a tap anywhere on the widget launches the saved command.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.File

import kotlin.math.min

import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.ContextHolder
import unnamed.DesignBinding
import unnamed.ItemGrid
import unnamed.PinyinUtils
import unnamed.PlainFrameWidgetHolder
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewNode
import unnamed.SecondFrameWidgetHolder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WidgetStyle

/**
 * WidgetId 为 153
 * 搜索 ID 为 1153
 */
@WidgetConfig(
    widgetId = 153,
    searchId = 1153,
    widgetName = "胶卷照片#1",//桌面组件名称
    widgetDescription = "",//桌面组件描述
    needWidth = 2,//卡片 x 轴大小
    needHeight = 2,//卡片 y 轴大小
    previewWidth = 2,//预览图 x 轴大小
    previewHeight = 2,//预览图 y 轴大小
    needVip = true
)
@DesignBinding(PictureStyle3Design::class)//桌面组件设计界面绑定配置
class PictureStyle3Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Works like a single-image loader, but writes into R.id.img of the given frame context. A
     * null context does nothing, which is what happens for the third slot in two-frame mode.
     */
    private fun loadImage(
        remoteViews: WidgetContext?,
        dir: File,
        fileName: String,
        defaultResId: Int,
        defImgWidth: Int
    ) {
        if (remoteViews == null) return
        val file = File(dir, fileName)
        if (!file.exists()) {
            remoteViews.setImageViewResource(R.id.img, defaultResId)
            return
        }
        kotlin.runCatching {
            Glide.with(context).asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(defImgWidth)
                .submit().get()
        }.onSuccess {
            remoteViews.setImageViewBitmap(R.id.img, it)
        }.onFailure {
            remoteViews.setImageViewResource(R.id.img, defaultResId)
        }
    }

    /**
     * Every options change redraws the widget through notifyWidget. Neither the style nor the
     * bundle is read.
     */
    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        notifyWidget()
    }

    //桌面组件的点击事件，根据 viewId 判断点击的具体组件进行相应操作
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        when (viewId) {
            // Only parent_layout is handled, and it is the only view given a click listener.
            R.id.parent_layout -> {
                LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style//获取保存的样式配置
        val androidSquareVisible = CommSquareFeature.readVisible(style, false)//Android-设置卡内容显示方框-是否显示方框
        val androidSquareGravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT)//Android-设置卡内容显示方框-卡片位置
        val screenSize = PinyinUtils.screenSize(getContext())
        // This is a var because the loop below may shrink it. The starting value is 0.6 of the
        // shorter screen side; for example, 1080 gives 648.
        var defImgWidth = (min(screenSize[0], screenSize[1]) * 0.6f).toInt()
        // 绘制背景
        val background = BackgroundView(res, false, true)
        // The background is fully opaque black.
        background.background.setBackground(
            res,
            Color.BLACK,
            255,
            ColorUtils.defaultShape,
            false
        )
        val wvc =
            WidgetContext(
                res,
                R.layout.appwidget_picture_style_3
            )
        val root = HashMap<Int, RemoteViewNode>()
        val parent_layout = RVRelativeLayout(wvc, R.id.parent_layout)
        root[R.id.parent_layout] = parent_layout
        val wgt_view_layout = RVRelativeLayout(wvc, R.id.wgt_view_layout)
        root[R.id.wgt_view_layout] = wgt_view_layout
        val square = RVImageView(wvc, R.id.square)
        val bg_layout = RemoteViewBuilder.putImageKeyAsFrame(R.id.square, root, square, wvc, R.id.bg_layout)
        root[R.id.bg_layout] = bg_layout
        val img_layout = RVFrameLayout(wvc, R.id.img_layout)//照片容器
        root[R.id.img_layout] = img_layout
        val wgt_top_layout = RVFrameLayout(wvc, R.id.wgt_top_layout)
        root[R.id.wgt_top_layout] = wgt_top_layout

        bg_layout.removeAllViews()
        bg_layout.addView(background)
        square.setVisibility(androidSquareVisible)
        wgt_view_layout.setGravity(androidSquareGravity)

        // The factory ignores its index and item arguments and inflates a fresh hole layout for
        // every cell.
        val p8Holder = ItemGrid(res, { _: Int, _: String ->
            val hole = WidgetContext(res, R.layout.appwidget_picture_style_3_hole_layout)
            hole
        }, 8, 1)
        // The eight empty strings only set the number of cells. Their content is never read by the
        // factory.
        val list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        p8Holder.setItems(list)

        val count: Int
        val holders = arrayOfNulls<ContextHolder>(3)
        // Whether the third picture file exists decides the frame layouts and count. In two-frame
        // mode holders[2] stays null, and both the frame loop and loadImage skip it.
        if (File(res.widgetFilesDir, "comm_picture_3").exists()) {
            count = 3
            var rvc = WidgetContext(res, R.layout.appwidget_picture_style_3_img_3_layout)
            holders[0] = PlainFrameWidgetHolder(rvc)
            val child = WidgetContext(res, R.layout.appwidget_picture_style_3_img_4_layout)
            holders[1] = PlainFrameWidgetHolder(child)
            rvc = WidgetContext(res, R.layout.appwidget_picture_style_3_img_5_layout)
            holders[2] = PlainFrameWidgetHolder(rvc)
        } else {
            count = 2
            var rvc = WidgetContext(res, R.layout.appwidget_picture_style_3_img_1_layout)
            holders[0] = PlainFrameWidgetHolder(rvc)
            val child = WidgetContext(res, R.layout.appwidget_picture_style_3_img_2_layout)
            // In two-frame mode the second frame uses SecondFrameWidgetHolder instead of the plain
            // holder.
            holders[1] = SecondFrameWidgetHolder(child)
        }

        // 缩小图片宽度，直到所有照片的位图总大小不超过上限
        while (true) {
            // The estimate is width² × 4 × 1.5 × count. For 648 and three frames that is
            // 7,558,272, which is under a cap of 10,108,800 on a 1080×2340 screen, so no shrinking
            // occurs.
            val pixels = defImgWidth * defImgWidth * 4 * 1.5 * count
            // The cap is screen width × height × 4. It is computed only while maxPixels is null
            // and then reused by later updates.
            if (WidgetResources.maxPixels == null) {
                WidgetResources.maxPixels = (Resources.getSystem().displayMetrics.widthPixels.toFloat() *
                        Resources.getSystem().displayMetrics.heightPixels * 4.0f).toLong()
            }
            if (pixels <= WidgetResources.maxPixels!!) break
            // Each pass multiplies by 0.9 and truncates, for example 648 → 583 → 524. The loop
            // always ends, because a width of 0 gives an estimate of 0.
            defImgWidth = (defImgWidth * 0.9f).toInt()
        }
        // Clearing first means repeated updates do not stack duplicate frames.
        img_layout.removeAllViews()
        for (holder in holders) {
            if (holder == null) continue
            // Each frame's strips are emptied, then the same p8Holder grid is added to both the
            // top and bottom strips.
            holder.getContext().removeAllViews(R.id.top_layout)
            holder.getContext().removeAllViews(R.id.bottom_layout)
            holder.getContext().addView(R.id.top_layout, p8Holder)
            holder.getContext().addView(R.id.bottom_layout, p8Holder)
            img_layout.addView(holder.getContext())
        }

        // The pictures are loaded after the frames are attached. Picture 1 falls back to
        // img_avatar_16, picture 2 to img_avatar_15, and picture 3 to img_avatar_3.
        loadImage(
            holders[0]?.getContext(),
            res.widgetFilesDir,
            "comm_picture_1",
            R.drawable.img_avatar_16,
            defImgWidth
        )
        loadImage(
            holders[1]?.getContext(),
            res.widgetFilesDir,
            "comm_picture_2",
            R.drawable.img_avatar_15,
            defImgWidth
        )
        loadImage(
            holders[2]?.getContext(),
            res.widgetFilesDir,
            "comm_picture_3",
            R.drawable.img_avatar_3,
            defImgWidth
        )

        // An empty Intent marks parent_layout as clickable, and onClick maps that id to the launch
        // command.
        parent_layout.setOnClickListener(Intent())

        // The root WidgetContext is returned as the widget's RemoteViews.
        return wvc
    }

    companion object {
        /** One perforation of the film strip (a cell of the strips above and below each photo). */
        @JvmStatic
        fun buildHoleLayout(res: WidgetResources, index: Int, item: String): WidgetContext =
            WidgetContext(res, R.layout.appwidget_picture_style_3_hole_layout)
    }
}
